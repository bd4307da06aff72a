/*
 * Lists the two supported locale codes and maps each one to its string form. Gson uses the
 * SerializedName tags, and kotlinx.serialization uses the companion serializer, which writes the
 * value string and reads it back.
 */
package mobi.renvelin.android.model.entities.quiz

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class Language(val value: String) {
    @SerializedName("ru-RU") RuRU("ru-RU"),
    @SerializedName("uk-UA") UkUA("uk-UA");

    companion object : KSerializer<Language> {
        override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("quicktype.Language", PrimitiveKind.STRING)
        /**
         * Matching is exact and case-sensitive; any other string, such as "en-US", throws
         * IllegalArgumentException instead of returning a fallback.
         */
        override fun deserialize(decoder: Decoder): Language = when (val value = decoder.decodeString()) {
            "ru-RU" -> Language.RuRU
            "uk-UA" -> Language.UkUA
            else -> throw IllegalArgumentException("Language could not parse: $value")
        }

        override fun serialize(encoder: Encoder, value: Language) {
            return encoder.encodeString(value.value)
        }
    }
}
