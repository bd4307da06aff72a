/*
 * Stores a TestAnswerHolder by first turning it into a TestAnswerHolderString, whose fields are a
 * long id and a list of JSON strings, and writing that with Gson. Reading reverses the steps:
 * parse the intermediate object, then ask it to rebuild the holder.
 */
package mobi.renvelin.android.db.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import mobi.renvelin.android.ui.screens.materials.test.TestAnswerHolder;

public class SavingTestsConverters {

    @TypeConverter
    public String fromTestAnswerHolderToString(TestAnswerHolder source) {
        // The source must be non-null, because the TestAnswerHolderString constructor reads
        // holder.getId() at once.
        TestAnswerHolderString holderString = new TestAnswerHolderString(source);
        Gson gson = new Gson();
        return gson.toJson(holderString);
    }

    @TypeConverter
    public TestAnswerHolder fromStringToTestAnswerHolder(String source) {
        if (source != null) {
            try {
                Type serialType = new TypeToken<TestAnswerHolderString>(){}.getType();
                Gson gson = new Gson();
                TestAnswerHolderString holderString = gson.fromJson(source, serialType);
                // A malformed nested entry throws inside getTestAnswerHolder and is caught below,
                // so the whole holder comes back as null.
                return holderString.getTestAnswerHolder();
            }
            catch(Exception e){
                return null;
            }
        } else {
            return null;
        }
    }
}
