/*
 * Holds one pack's metadata and its Sticker list. The constructor sets the final fields, while
 * size and isAdded stay mutable and start at 0 and false. Parceling covers every field, including
 * size and isAdded, so both survive when the pack is passed between screens.
 */
package naveen.TouchMeLoveYou;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One sticker pack as listed in assets/contents.json. Parcelable, so screens hand it on in an
 * intent; writeToParcel and the Parcel constructor keep the same order.
 */
public final class StickerPack implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild a StickerPack from a Parcel.
     * newArray only allocates the array.
     */
    public static final Creator<StickerPack> CREATOR = new Creator<StickerPack>() {
        public StickerPack createFromParcel(Parcel in) {
            return new StickerPack(in);
        }

        public StickerPack[] newArray(int size) {
            return new StickerPack[size];
        }
    };

    public final String identifier;
    public final String name;
    public final String publisher;
    public final String trayImageFile;
    public final String publisherEmail;
    public final String publisherWebsite;
    public final String privacyPolicyWebsite;
    public final String licenseAgreementWebsite;
    public final boolean animated;
    public final List<Sticker> stickers;
    /** Total bytes of the sticker files. */
    public long size;
    public boolean isAdded;

    /**
     * stickers is stored as given, not copied, so later changes to the caller's list show through
     * this pack.
     */
    public StickerPack(String identifier, String name, String publisher, String trayImageFile, String publisherEmail, String publisherWebsite, String privacyPolicyWebsite, String licenseAgreementWebsite, boolean animated, List<Sticker> stickers) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.trayImageFile = trayImageFile;
        this.publisherEmail = publisherEmail;
        this.publisherWebsite = publisherWebsite;
        this.privacyPolicyWebsite = privacyPolicyWebsite;
        this.licenseAgreementWebsite = licenseAgreementWebsite;
        this.animated = animated;
        this.stickers = stickers;
    }

    /**
     * Reads must mirror writeToParcel field by field. Reordering or adding a field on one side
     * only would shift every later read.
     */
    private StickerPack(Parcel in) {
        identifier = in.readString();
        name = in.readString();
        publisher = in.readString();
        trayImageFile = in.readString();
        publisherEmail = in.readString();
        publisherWebsite = in.readString();
        privacyPolicyWebsite = in.readString();
        licenseAgreementWebsite = in.readString();
        // Booleans travel as one byte, 1 for true and 0 for false. Any non-zero byte reads back as
        // true.
        animated = in.readByte() != 0;
        // createTypedArrayList needs Sticker.CREATOR and returns an ArrayList. A null list written
        // by writeTypedList reads back as null.
        stickers = in.createTypedArrayList(Sticker.CREATOR);
        size = in.readLong();
        isAdded = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identifier);
        dest.writeString(name);
        dest.writeString(publisher);
        dest.writeString(trayImageFile);
        dest.writeString(publisherEmail);
        dest.writeString(publisherWebsite);
        dest.writeString(privacyPolicyWebsite);
        dest.writeString(licenseAgreementWebsite);
        dest.writeByte((byte) (animated ? 1 : 0));
        dest.writeTypedList(stickers);
        dest.writeLong(size);
        dest.writeByte((byte) (isAdded ? 1 : 0));
    }
}
