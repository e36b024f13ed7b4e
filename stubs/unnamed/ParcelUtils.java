// Stand-in for the ads SDK's safe-parcel writer: id and length headed blocks, plus a packed-size helper.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        int start = beginHeader(parcel, id);
        // Writes the class name before the value, unlike the SDK's safe-parcel writer, which calls
        // writeToParcel directly and writes no name.
        parcel.writeParcelable(value, flags);
        finishHeader(parcel, start);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        int start = beginHeader(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    // Each long packs a (width, height) pair of floats; the result scales the first to fit inside the second.
    public static float floatFromLongs(long src, long dst) {
        float srcWidth = Float.intBitsToFloat((int) (src >> 32));
        float srcHeight = Float.intBitsToFloat((int) src);
        float dstWidth = Float.intBitsToFloat((int) (dst >> 32));
        float dstHeight = Float.intBitsToFloat((int) dst);
        return Math.min(dstWidth / srcWidth, dstHeight / srcHeight);
    }
}
