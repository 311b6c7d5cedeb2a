package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.activity.d_2;

import java.lang.reflect.Method;

/** Implementation of {@link ParcelCodec} with support of fields' tags and skipping of unknown tags. */
public class TaggedParcel extends ParcelCodec {

    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public final String prefix;
    public final SparseIntArray positions = new SparseIntArray();
    public int currentTag = -1;
    public int readEnd = 0;
    public int currentField = -1;

    public TaggedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new androidx.collection.a_2<String, Method>(),
                new androidx.collection.a_2<String, Method>(), new androidx.collection.a_2<String, Class>());
    }

    public TaggedParcel(
            Parcel parcel,
            int startPosition,
            int endPosition,
            String prefix,
            androidx.collection.a_2<String, Method> getters,
            androidx.collection.a_2<String, Method> setters,
            androidx.collection.a_2<String, Class> tapes
    ) {
        super(getters, setters, tapes);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.readEnd = startPosition;
        this.prefix = prefix;
    }

    @Override
    public ParcelCodec createChild() {
        // A child ends where the field just sought ends, or at the parent's end if nothing was
        // read yet.
        return new TaggedParcel(
                parcel,
                parcel.dataPosition(),
                readEnd == startPosition ? endPosition : readEnd,
                d_2.a(new StringBuilder(), prefix, "  "),
                getters,
                setters,
                classes
        );
    }

    /** Writes the length of the current field into its header. */
    @Override
    public void finishField() {
        // Before the first header there is no placeholder to patch. The last field keeps length 0
        // until finishField is called once more.
        if (currentTag >= 0) {
            final int pos = positions.get(currentTag);
            final int endPos = parcel.dataPosition();
            parcel.setDataPosition(pos);
            parcel.writeInt(endPos - pos);
            // Return to the field's end so later writes append after it.
            parcel.setDataPosition(endPos);
        }
    }

    @Override
    public boolean readBoolean() {
        return parcel.readInt() != 0;
    }

    @Override
    public byte[] readByteArray() {
        final int length = parcel.readInt();
        // -1 is what writeByteArray writes for null.
        if (length < 0) return null;
        // The explicit length lets the array be sized before Parcel fills it.
        final byte[] bytes = new byte[length];
        parcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
    }

    @Override
    public int readInt() {
        return parcel.readInt();
    }

    @Override
    public <T extends Parcelable> T readParcelable() {
        // Classes are resolved through this class's loader.
        return parcel.readParcelable(TaggedParcel.class.getClassLoader());
    }

    @Override
    public String readString() {
        return parcel.readString();
    }

    @Override
    public void writeBoolean(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    @Override
    public void writeByteArray(byte[] byteArray) {
        if (byteArray != null) {
            parcel.writeInt(byteArray.length);
            parcel.writeByteArray(byteArray);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, parcel, 0);
    }

    @Override
    public void writeInt(int value) {
        parcel.writeInt(value);
    }

    @Override
    public void writeParcelable(Parcelable parcelable) {
        parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public void writeString(String value) {
        parcel.writeString(value);
    }

    @Override
    public void writeByteArray(byte[] byteArray, int offset, int length) {
        if (byteArray != null) {
            parcel.writeInt(byteArray.length);
            parcel.writeByteArray(byteArray, offset, length);
        } else {
            parcel.writeInt(-1);
        }
    }

    @Override
    public void writeLong(long value) {
        parcel.writeLong(value);
    }

    @Override
    public void writeFloat(float value) {
        parcel.writeFloat(value);
    }

    @Override
    public void writeDouble(double value) {
        parcel.writeDouble(value);
    }

    @Override
    public void writeStrongBinder(IBinder binder) {
        parcel.writeStrongBinder(binder);
    }

    @Override
    public void writeStrongInterface(IInterface value) {
        parcel.writeStrongInterface(value);
    }

    @Override
    public void writeBundle(Bundle bundle) {
        parcel.writeBundle(bundle);
    }

    @Override
    public long readLong() {
        return parcel.readLong();
    }

    @Override
    public float readFloat() {
        return parcel.readFloat();
    }

    @Override
    public double readDouble() {
        return parcel.readDouble();
    }

    @Override
    public IBinder readStrongBinder() {
        return parcel.readStrongBinder();
    }

    @Override
    public Bundle readBundle() {
        return parcel.readBundle(TaggedParcel.class.getClassLoader());
    }

    @Override
    public void writeFieldHeader(int tag) {
        finishField();
        currentTag = tag;
        positions.put(currentTag, parcel.dataPosition());
        // Placeholder length, overwritten by finishField once the field's end is known.
        parcel.writeInt(0);
        parcel.writeInt(tag);
    }

    /** Skips fields until the one with the given tag; fields are ordered by the string form of their tags. */
    @Override
    public boolean seekField(int tag) {
        // readEnd is the end of the field last read; the parcel is left just past that field's
        // header, ready for its value.
        while (readEnd < endPosition) {
            // String order puts "10" before "9"; the initial -1 sorts before any non-negative tag,
            // so it never ends the search early.
            if (currentField == tag) {
                return true;
            } else if (String.valueOf(currentField).compareTo(String.valueOf(tag)) > 0) {
                // A later-sorting field means the tag is absent; currentField is kept so the next
                // seek can still match it.
                return false;
            }
            parcel.setDataPosition(readEnd);
            int length = parcel.readInt();
            currentField = parcel.readInt();
            readEnd += length;
        }

        return currentField == tag;
    }
}
