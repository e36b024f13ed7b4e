// Replacement for the ads SDK's safe-parcel creator: reads back the id and length headed blocks ParcelUtils writes.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MultiCreator implements Parcelable.Creator {
    public final byte kind;

    public MultiCreator(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Unchecked here; the safe-parcel reader validates this header and packs each field's id
        // and length into one int.
        parcel.readInt();
        int size = parcel.readInt();
        int end = parcel.dataPosition() + size;
        ParcelableValue location = null;
        String name = null;
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int length = parcel.readInt();
            if (id == 2) {
                location = parcel.readParcelable(MultiCreator.class.getClassLoader());
            } else if (id == 3) {
                name = parcel.readString();
            } else {
                parcel.setDataPosition(parcel.dataPosition() + length);
            }
        }
        return new ParcelPair(name, location);
    }

    @Override
    public Object[] newArray(int size) {
        return new ParcelPair[size];
    }
}
