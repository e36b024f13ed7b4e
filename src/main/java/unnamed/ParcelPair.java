/*
 * Parcelable pair of a name and a location; writeToParcel writes the location under field number 2
 * and the name under field number 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelPair extends BaseParcelable {
    public static final Parcelable.Creator<ParcelPair> CREATOR = new MultiCreator((byte) 5);
    public final ParcelableValue location;
    public final String name;

    public ParcelPair(String name, ParcelableValue location) {
        this.location = location;
        this.name = name;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishHeader takes the position returned by beginHeader, so every field write must sit
        // between the two calls.
        int header = ParcelUtils.beginHeader(parcel, 20293);
        ParcelUtils.writeParcelable(parcel, 2, this.location, i);
        ParcelUtils.writeString(parcel, 3, this.name);
        ParcelUtils.finishHeader(parcel, header);
    }
}
