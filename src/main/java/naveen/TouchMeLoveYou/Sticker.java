package naveen.TouchMeLoveYou;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Parcelable. writeToParcel and the Parcel constructor must keep the same order: imageFileName, keywords,
 * timestamp.
 */
class Sticker implements Parcelable
{

  public static final Creator<Sticker> CREATOR = new Creator<Sticker>()
  {
    public Sticker createFromParcel(Parcel paramAnonymousParcel)
    {
      return new Sticker(paramAnonymousParcel);
    }
    public Sticker[] newArray(int paramAnonymousInt)
    {
      return new Sticker[paramAnonymousInt];
    }
  };
  public final List<String> keywords;
  public long timestamp;
  public final String imageFileName;

  public Sticker(Parcel paramParcel)
  {
    this.imageFileName = paramParcel.readString();
    this.keywords = paramParcel.createStringArrayList();
    this.timestamp = paramParcel.readLong();
  }

  /**
   * timestamp stays 0 when this constructor is used.
   */
  public Sticker(String paramString, List<String> paramList)
  {
    this.imageFileName = paramString;
    this.keywords = paramList;
  }

  public int describeContents()
  {
    return 0;
  }

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeString(this.imageFileName);
    paramParcel.writeStringList(this.keywords);
    paramParcel.writeLong(this.timestamp);
  }
}
