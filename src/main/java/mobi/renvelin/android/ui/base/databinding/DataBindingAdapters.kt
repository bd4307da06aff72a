/*
 * Data-binding adapters that fill image views through Glide and text views with day names, dates
 * and resource text. Several adapters share the attribute names imageUrl, loadImage and
 * loadAvatar, and data binding picks the overload whose view and value types match the bound
 * expression. Most network loads show a freshly started spinner from getCircularDrawable as their
 * placeholder. Missing input either clears the view or shows the document stub drawable, depending
 * on the adapter.
 */
package mobi.renvelin.android.ui.base.databinding

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import mobi.renvelin.android.R
import mobi.renvelin.android.ui.screens.mclinic.MclinicRegisterViewModel
import mobi.renvelin.android.ui.screens.mclinic.base.UploadImage

object DataBindingAdapters {

    /**
     * Builds a new spinner on each call and starts it, so it animates while Glide shows it as a
     * placeholder; stroke width and radius are in pixels.
     */
    fun getCircularDrawable(context: Context): CircularProgressDrawable {
        return CircularProgressDrawable(context).apply {
            strokeWidth = 5f
            centerRadius = 30f
            start()
        }
    }

    @BindingAdapter("imageUrl")
    @JvmStatic
    fun loadImage(view: AppCompatImageView, url: String?) {
        // Clearing cancels any pending request and removes the old image, so a view reused in a
        // list never keeps showing an earlier item's picture.
        if (url.isNullOrEmpty()) {
            Glide.with(view.context).clear(view)
        } else {
            Glide.with(view.context)
                .load(url)
                .placeholder(getCircularDrawable(view.context))
                .into(view)
        }
    }

    /**
     * Same behaviour as the AppCompatImageView version, for plain ImageView targets.
     */
    @BindingAdapter("imageUrl")
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            Glide.with(view.context).clear(view)
        } else {
            Glide.with(view.context)
                .load(url)
                .placeholder(getCircularDrawable(view.context))
                .into(view)
        }
    }

    /**
     * Loads without a spinner placeholder or an error drawable.
     */
    @BindingAdapter("imageUrlSimple")
    @JvmStatic
    fun loadSimpleImage(view: AppCompatImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            Glide.with(view.context).clear(view)
        } else {
            Glide.with(view.context)
                .load(url)
                .into(view)
        }
    }

    @BindingAdapter("loadMedicineImage")
    @JvmStatic
    fun loadMedicineImage(view: AppCompatImageView, url: String?) {
        // An empty URL shows the document stub instead of clearing the view.
        if (url.isNullOrEmpty()) {
            Glide.with(view.context)
                .load(R.drawable.image_document_stub)
                .into(view)
        } else {
            Glide.with(view.context)
                .load(url)
                .placeholder(getCircularDrawable(view.context))
                .into(view)
        }
    }

    @BindingAdapter("loadImage")
    @JvmStatic
    fun loadImage(view: AppCompatImageView, image: MclinicRegisterViewModel.Image?) {
        // A null image shows the stub; a remote image loads from uploaded and a local one from
        // path, and both show the error icon on failure.
        if (image == null) {
            Glide.with(view.context)
                .load(R.drawable.image_document_stub)
                .into(view)
        } else {
            if (image.remote) {
                Glide.with(view.context)
                    .load(image.uploaded)
                    .placeholder(getCircularDrawable(view.context))
                    .error(R.drawable.ic_image_load_error)
                    .into(view)
            } else {
                Glide.with(view.context)
                    .load(image.path)
                    .error(R.drawable.ic_image_load_error)
                    .placeholder(getCircularDrawable(view.context))
                    .into(view)
            }
        }
    }

    @BindingAdapter("loadImage")
    @JvmStatic
    fun loadImage(view: AppCompatImageView, image: UploadImage?) {
        // Unlike the Image overload, null clears the view rather than showing the stub.
        if (image == null) {
            Glide.with(view.context)
                .clear(view)
        } else {
            Glide.with(view.context)
                .load(image.path)
                .placeholder(getCircularDrawable(view.context))
                .error(R.drawable.ic_image_load_error)
                .into(view)
        }
    }

    @BindingAdapter("loadAvatar")
    @JvmStatic
    fun loadAvatar(view: AppCompatImageView, image: UploadImage?) {
        // An empty path is handled like a null image and shows the stub.
        if (image == null || image.path.isEmpty()) {
            Glide.with(view.context)
                .load(R.drawable.image_document_stub)
                .into(view)
        } else {
            Glide.with(view.context)
                .load(image.path)
                .placeholder(getCircularDrawable(view.context))
                .circleCrop()
                .error(R.drawable.ic_image_load_error)
                .into(view)
        }
    }

    @BindingAdapter("loadAvatar")
    @JvmStatic
    fun loadAvatar(view: AppCompatImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            Glide.with(view.context)
                .load(R.drawable.image_document_stub)
                .into(view)
        } else {
            // circleCrop trims the avatar to a circle; this URL version sets no error drawable.
            Glide.with(view.context)
                .load(url)
                .placeholder(getCircularDrawable(view.context))
                .circleCrop()
                .into(view)
        }
    }

    /**
     * String overload of loadImage; unlike imageUrl, it adds the error icon on failure.
     */
    @BindingAdapter("loadImage")
    @JvmStatic
    fun setImageUri(view: AppCompatImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            Glide.with(view.context).clear(view)
        } else {
            Glide.with(view.context)
                .load(url)
                .placeholder(getCircularDrawable(view.context))
                .error(R.drawable.ic_image_load_error)
                .into(view)
        }
    }

    @BindingAdapter("loadImage")
    @JvmStatic
    fun setImageUri(view: AppCompatImageView, imageUri: Uri?) {
        // Uri and Drawable values bypass Glide and are set on the view directly.
        view.setImageURI(imageUri)
    }

    @BindingAdapter("loadImage")
    @JvmStatic
    fun setImageDrawable(view: AppCompatImageView, drawable: Drawable?) {
        view.setImageDrawable(drawable)
    }

    @BindingAdapter("loadImage")
    @JvmStatic
    fun setImageResource(imageView: AppCompatImageView, resource: Int) {
        // Int values are treated as drawable resource ids and set without Glide.
        imageView.setImageResource(resource)
    }

    @BindingAdapter("dayNameTitle")
    @JvmStatic
    fun setImageResource(textView: AppCompatTextView, item: MclinicRegisterViewModel.ScheduleItem) {
        // Days run from 1 for Monday to 7 for Sunday; any other value, such as 8, leaves the text
        // empty.
        val integer = when (item.day) {
            1 -> R.string.mclinic_schedule_day_mon
            2 -> R.string.mclinic_schedule_day_tue
            3 -> R.string.mclinic_schedule_day_wed
            4 -> R.string.mclinic_schedule_day_thu
            5 -> R.string.mclinic_schedule_day_fri
            6 -> R.string.mclinic_schedule_day_sat
            7 -> R.string.mclinic_schedule_day_sun
            else -> null
        }
        textView.text = if (integer == null) "" else textView.context.getString(integer)
    }

    // item is a timestamp in seconds
    @BindingAdapter("textDate")
    @JvmStatic
    fun setDateToText(textView: AppCompatTextView, item: Long?) {
        // Multiplying by 1000 gives the milliseconds Date expects, and the formatter uses the
        // device time zone, so 0 shows as 01.01.1970 only in zones at or ahead of UTC.
        textView.text = if (item == null) "" else SimpleDateFormat("dd.MM.yyyy").format(Date(item*1000))
    }

    @BindingAdapter("textDate")
    @JvmStatic
    fun setDateToText(textView: AppCompatTextView, item: Calendar?) {
        // The Calendar is formatted through its Date in the formatter's default time zone, not the
        // calendar's own zone.
        textView.text = if (item == null) "" else SimpleDateFormat("dd.MM.yyyy").format(item.time)
    }

    @BindingAdapter("textDocStatus")
    @JvmStatic
    fun textDocStatus(textView: AppCompatTextView, item: Int?) {
        // item is a string resource id; null or 0 means no status and gives empty text, while
        // getText keeps any styling the resource has.
        val text = if (item == null || item == 0) ""
        else textView.context.getText(item)

        textView.text = text
    }

}
