/*
 * Gathers a discussion request: title and description, the desired time window, the invited and
 * requesting users, visit type, mp_id, a product id and attached files. Every field is final and
 * set in one constructor call, so any change needs a new instance.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

import java.util.ArrayList;

public class CreateDiscussionRequest extends BaseRequestModel {
    private final int visit_type_id;
    private final String title;
    private final String description;
    //дата начала желаемой встречи
    private final long appointed_time_from;
    //дата окончания желаемой встречи
    private final long appointed_time_to;
    //ID доктора с которым следует встретится
    private final int invited_user_id;
    private final int user_id;
    private final int mp_id;

    private final int discuss_specialization_product_id;

    //Файлы
    private final ArrayList<DiscussionFile> visit_files;

    /**
     * Parameters arrive in a different order from the field declarations, with visit type seventh,
     * so callers must follow this signature rather than the field layout.
     */
    public CreateDiscussionRequest(String title,
                                   String description,
                                   long appointed_time_from,
                                   long appointed_time_to,
                                   int invited_user_id,
                                   int user_id,
                                   int visit_type_id,
                                   int mp_id,
                                   int discuss_specialization_product_id,
                                   ArrayList<DiscussionFile> visit_files) {
        this.title = title;
        this.description = description;
        this.appointed_time_from = appointed_time_from;
        this.appointed_time_to = appointed_time_to;
        this.invited_user_id = invited_user_id;
        this.user_id = user_id;
        this.visit_type_id = visit_type_id;
        this.mp_id = mp_id;
        this.discuss_specialization_product_id = discuss_specialization_product_id;
        // The file list is stored by reference, so later changes to the caller's list remain
        // visible through this request.
        this.visit_files = visit_files;

    }
}
