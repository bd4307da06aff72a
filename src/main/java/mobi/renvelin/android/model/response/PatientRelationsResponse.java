/*
 * getData returns a new empty list when the base value is null, so a missing list reads as no
 * related users.
 */
package mobi.renvelin.android.model.response;

import java.util.ArrayList;

import mobi.renvelin.android.model.base.BaseResponseModelM;
import mobi.renvelin.android.model.entities.chat.ChatUser;

/**
 * Patient relations list response
 */
public class PatientRelationsResponse extends BaseResponseModelM<ArrayList<ChatUser>> {

    @Override
    public ArrayList<ChatUser> getData() {
        return super.getData() == null ? new ArrayList<>() : super.getData();
    }
}
