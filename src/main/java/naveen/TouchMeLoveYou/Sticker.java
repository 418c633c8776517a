/*
 * Holds one sticker (an image file name, its keyword list and a timestamp) and rebuilds it from a
 * Parcel through CREATOR.
 */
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
    public Sticker createFromParcel(Parcel in)
    {
      return new Sticker(in);
    }
    public Sticker[] newArray(int size)
    {
      return new Sticker[size];
    }
  };
  public final List<String> keywords;
  /**
   * The two-argument constructor never sets the timestamp, so it stays 0 until it is assigned.
   */
  public long timestamp;
  public final String imageFileName;

  public Sticker(Parcel in)
  {
    this.imageFileName = in.readString();
    // If null was written for the keywords, createStringArrayList returns null.
    this.keywords = in.createStringArrayList();
    this.timestamp = in.readLong();
  }

  public Sticker(String imageFileName, List<String> keywords)
  {
    this.imageFileName = imageFileName;
    this.keywords = keywords;
  }

  public int describeContents()
  {
    // Returning 0 means the parcel contains no file descriptors.
    return 0;
  }

  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeString(this.imageFileName);
    dest.writeStringList(this.keywords);
    dest.writeLong(this.timestamp);
  }
}
