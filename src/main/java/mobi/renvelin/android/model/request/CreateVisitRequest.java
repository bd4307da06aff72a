/*
 * Gathers a visit request: title, description, desired time window, invited and requesting user
 * ids and visit type, all final and set once in the constructor.
 */
package mobi.renvelin.android.model.request;

import beta.framework.android.api.models.BaseRequestModel;

public class CreateVisitRequest extends BaseRequestModel {
    private final String title;
    private final String description;
    //дата начала желаемой встречи
    private final long appointed_time_from;
    //дата окончания желаемой встречи
    private final long appointed_time_to;
    //ID доктора с которым следует встретится
    private final int invited_user_id;
    private final int user_id;
    private final int visit_type_id;

    /**
     * Same leading fields as the discussion request but without mp_id, product or file data; visit
     * type comes last.
     */
    public CreateVisitRequest(String title,
                              String description,
                              long appointed_time_from,
                              long appointed_time_to,
                              int invited_user_id,
                              int user_id,
                              int visit_type_id) {
        this.title = title;
        this.description = description;
        this.appointed_time_from = appointed_time_from;
        this.appointed_time_to = appointed_time_to;
        this.invited_user_id = invited_user_id;
        this.user_id = user_id;
        this.visit_type_id = visit_type_id;
    }
}
