/*
 * Stand-in for the watch face's complication data types (a host API): only the members that this
 * app calls. The built data keeps what was set, so a caller can read it back.
 */
package androidx.wear.complications.data

import android.app.PendingIntent
import android.graphics.drawable.Icon

enum class ComplicationType {
    NO_DATA, EMPTY, NOT_CONFIGURED, SHORT_TEXT, LONG_TEXT, RANGED_VALUE, MONOCHROMATIC_IMAGE, SMALL_IMAGE, PHOTO_IMAGE
}

/** Text shown as it is. */
class PlainComplicationText private constructor(val text: CharSequence) {
    class Builder(private val text: CharSequence) {
        fun build() = PlainComplicationText(text)
    }

    override fun toString() = text.toString()
}

/** An icon that the watch face may tint. */
class MonochromaticImage private constructor(val image: Icon) {
    class Builder(private val image: Icon) {
        fun build() = MonochromaticImage(image)
    }
}

enum class SmallImageType { ICON, PHOTO }

/** A small image, drawn as an icon or as a photo. */
class SmallImage private constructor(val image: Icon, val type: SmallImageType) {
    class Builder(private val image: Icon, private val type: SmallImageType) {
        fun build() = SmallImage(image, type)
    }
}

/** What a provider sends for one complication. */
abstract class ComplicationData(val type: ComplicationType, val tapAction: PendingIntent?)

class ShortTextComplicationData private constructor(
    val text: PlainComplicationText,
    val contentDescription: PlainComplicationText,
    val title: PlainComplicationText?,
    val monochromaticImage: MonochromaticImage?,
    tapAction: PendingIntent?
) : ComplicationData(ComplicationType.SHORT_TEXT, tapAction) {
    class Builder(private val text: PlainComplicationText, private val contentDescription: PlainComplicationText) {
        private var title: PlainComplicationText? = null
        private var monochromaticImage: MonochromaticImage? = null
        private var tapAction: PendingIntent? = null

        fun setTitle(title: PlainComplicationText?) = apply { this.title = title }
        fun setMonochromaticImage(image: MonochromaticImage?) = apply { monochromaticImage = image }
        fun setTapAction(tapAction: PendingIntent?) = apply { this.tapAction = tapAction }
        fun build() = ShortTextComplicationData(text, contentDescription, title, monochromaticImage, tapAction)
    }
}

class LongTextComplicationData private constructor(
    val text: PlainComplicationText,
    val contentDescription: PlainComplicationText,
    val smallImage: SmallImage?,
    tapAction: PendingIntent?
) : ComplicationData(ComplicationType.LONG_TEXT, tapAction) {
    class Builder(private val text: PlainComplicationText, private val contentDescription: PlainComplicationText) {
        private var smallImage: SmallImage? = null
        private var tapAction: PendingIntent? = null

        fun setSmallImage(image: SmallImage?) = apply { smallImage = image }
        fun setTapAction(tapAction: PendingIntent?) = apply { this.tapAction = tapAction }
        fun build() = LongTextComplicationData(text, contentDescription, smallImage, tapAction)
    }
}
