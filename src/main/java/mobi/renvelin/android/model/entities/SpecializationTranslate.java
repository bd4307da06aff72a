package mobi.renvelin.android.model.entities;

import com.google.gson.annotations.SerializedName;

import mobi.renvelin.android.model.base.Translatable;

/**
 * The name of a specialization in the app's language.
 */
public class SpecializationTranslate implements Translatable {

    public int id;
    @SerializedName("specialization_id")
    public int specializationId;
    public String language;
    public String name;

    public int getId() {
        return id;
    }

    @Override
    public String getLanguage() {
        return language == null ? "" : language;
    }

    public int getSpecializationId() {
        return specializationId;
    }

    public String getName() {
        return name;
    }
}
