/*
 * Rebuilds one of many parcel types from an Android Parcel, picking the type by an integer kind
 * fixed when the creator is made. Each createFromParcel branch reads fields in the exact order the
 * matching writer wrote them, so a reordered read shifts every later value. Any kind outside the
 * listed values falls back to ParcelableHolder in both methods. newArray follows the same kind
 * mapping, so arrays built for a kind match the objects that kind creates.
 */
package app.parcel

import android.media.MediaDescription
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import com.mapbox.maps.ImageHolder
import com.mapbox.maps.ScreenCoordinate
import content.HolderContent
import events.ParcelableCommand
import events.ParcelableEvent
import events.ParcelableState
import events.ParcelableTarget
import holder.ParcelableHolder
import image.ParcelableImageOptions
import inputs.ParcelableInput
import layers.ParcelableLayer
import layers.ParcelableMarker
import layers.ParcelableSource
import media.ParcelableAnimation
import media.ParcelableAnnotation
import media.ParcelableCamera
import media.ParcelableFeature
import media.ParcelableMediaDescription
import media.ParcelableParcelable
import media.ParcelableRect
import media.ParcelableResultReceiver
import media.ParcelableViewport
import media.ParcelableZoom
import scroll.ParcelableScrollOptions
import style.ParcelableStyleOptions
import values.ParcelableInteger
import java.util.Objects

/**
 * The kind never changes after construction, so one instance serves one type, and both overrides
 * switch on it independently.
 */
class ParcelCreatorDispatch(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Kotlin evaluates constructor arguments left to right, so in the multi-argument branches the
     * argument order is the read order from the parcel.
     */
    override fun createFromParcel(input: Parcel): Any = when (kind) {
        0x00 -> ParcelableInt().apply { value = input.readInt() }
        // The byte is read only after the constructor, which also gets the parcel, has returned;
        // any nonzero byte means true.
        0x01 -> ParcelableBoolean(input).apply { value = input.readByte().toInt() != 0 }
        // readValue returns a boxed value, so a null written to the parcel stays null; a value
        // that is not an Int fails the cast with ClassCastException.
        0x02 -> ParcelableInteger(input).apply { value = input.readValue(ParcelableInteger::class.java.classLoader) as Int? }
        0x03 -> ParcelableCommand(input)
        0x04 -> ParcelableTarget(input)
        0x05 -> ParcelableEvent(input)
        0x06 -> ParcelableState(input)
        // Booleans travel as ints here, with any nonzero value read as true, so 0 gives false and
        // 2 gives true.
        0x07 -> ParcelableStyleOptions(
            input.readInt() != 0,
            input.readInt(),
            input.readInt(),
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readInt() != 0,
        )
        // The last argument is preceded by an int presence flag: 0 gives null and no holder data
        // is read, while any other value lets ImageHolder's own creator read the following bytes.
        0x08 -> ParcelableImageOptions(
            input.readInt() != 0,
            input.readInt(),
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readFloat(),
            input.readInt() != 0,
            input.readInt() != 0,
            input.readInt() != 0,
            (if (input.readInt() == 0) null
             else ImageHolder.CREATOR.createFromParcel(input)),
        )
        0x09 -> ParcelableMarker(input)
        0x0a -> ParcelableLayer(input)
        0x0b -> ParcelableSource(input)
        0x0c -> ParcelableFeature(input)
        // The platform MediaDescription creator consumes the data, and the result is then wrapped
        // through ParcelableMediaDescription.of.
        0x0d -> ParcelableMediaDescription.of(MediaDescription.CREATOR.createFromParcel(input))
        0x0e -> ParcelableAnnotation(input)
        0x0f -> ParcelableViewport(input)
        0x10 -> ParcelableResultReceiver().apply {
            value = ResultReceiver.CREATOR.createFromParcel(input)
        }
        // A null class loader makes readParcelable use the framework default loader;
        // requireNonNull throws NullPointerException when a null was written.
        0x11 -> ParcelableParcelable(
            Objects.requireNonNull(input.readParcelable<Parcelable>(null)),
            null,
        )
        // The fields come out as left, right, top, bottom, then flags, so the writer must use this
        // same order.
        0x12 -> ParcelableRect().apply {
            left = input.readInt()
            right = input.readInt()
            top = input.readInt()
            bottom = input.readInt()
            flags = input.readInt()
        }
        0x13 -> ParcelableCamera(input)
        0x14 -> ParcelableAnimation(input)
        0x15 -> ParcelableZoom(
            input.readInt(),
            input.readFloat(),
        )
        0x16 -> ParcelableInput(input)
        0x17 -> ParcelableScrollOptions(
            input.readInt() != 0,
            input.readInt() != 0,
            input.readInt() != 0,
            input.readInt() != 0,
            input.readInt() != 0,
            // scroll mode is read by name and passed as a number: 1 horizontal, 2 vertical, 3 both
            (input.readString() ?: throw NullPointerException("Name is null")).let {
                // Only the three listed names are accepted; any other string, including a
                // different letter case, throws IllegalArgumentException instead of falling back
                // to a default.
                when (it) {
                    "HORIZONTAL" -> 1
                    "VERTICAL" -> 2
                    "HORIZONTAL_AND_VERTICAL" -> 3
                    else -> throw IllegalArgumentException("No enum constant com.mapbox.maps.plugin.ScrollMode.$it")
                }
            },
            input.readInt() != 0,
            input.readInt() != 0,
            input.readInt() != 0,
            input.readSerializable() as ScreenCoordinate?,
            input.readInt() != 0,
            input.readInt() != 0,
            input.readInt() != 0,
            input.readInt() != 0,
            input.readInt() != 0,
            input.readFloat(),
            input.readInt() != 0,
        )
        else -> ParcelableHolder().apply {
            // The int key is read before the value, and the value is read with ParcelableHolder's
            // class loader, so a null written value leaves value null.
            key = input.readInt()
            value = input.readParcelable<HolderContent>(ParcelableHolder::class.java.classLoader)
        }
    }

    /**
     * Each branch returns an array of the given size with every slot null, typed to match the
     * object that createFromParcel builds for the same kind.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0x00 -> arrayOfNulls<ParcelableInt>(size)
        0x01 -> arrayOfNulls<ParcelableBoolean>(size)
        0x02 -> arrayOfNulls<ParcelableInteger>(size)
        0x03 -> arrayOfNulls<ParcelableCommand>(size)
        0x04 -> arrayOfNulls<ParcelableTarget>(size)
        0x05 -> arrayOfNulls<ParcelableEvent>(size)
        0x06 -> arrayOfNulls<ParcelableState>(size)
        0x07 -> arrayOfNulls<ParcelableStyleOptions>(size)
        0x08 -> arrayOfNulls<ParcelableImageOptions>(size)
        0x09 -> arrayOfNulls<ParcelableMarker>(size)
        0x0a -> arrayOfNulls<ParcelableLayer>(size)
        0x0b -> arrayOfNulls<ParcelableSource>(size)
        0x0c -> arrayOfNulls<ParcelableFeature>(size)
        0x0d -> arrayOfNulls<ParcelableMediaDescription>(size)
        0x0e -> arrayOfNulls<ParcelableAnnotation>(size)
        0x0f -> arrayOfNulls<ParcelableViewport>(size)
        0x10 -> arrayOfNulls<ParcelableResultReceiver>(size)
        0x11 -> arrayOfNulls<ParcelableParcelable>(size)
        0x12 -> arrayOfNulls<ParcelableRect>(size)
        0x13 -> arrayOfNulls<ParcelableCamera>(size)
        0x14 -> arrayOfNulls<ParcelableAnimation>(size)
        0x15 -> arrayOfNulls<ParcelableZoom>(size)
        0x16 -> arrayOfNulls<ParcelableInput>(size)
        0x17 -> arrayOfNulls<ParcelableScrollOptions>(size)
        else -> arrayOfNulls<ParcelableHolder>(size)
    }
}
