// Stands for androidx.versionedparcelable.VersionedParcel: a codec writes createChild, finishField,
// writeFieldHeader and seekField, which the library's createSubParcel, closeField, setOutputField
// and readField hand on to; getters, setters and classes are the library's read, write and
// parcelizer caches.
package parcel;

import androidx.collection.a_2;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public abstract class ParcelCodec extends VersionedParcel {

    public final a_2<String, Method> getters;
    public final a_2<String, Method> setters;
    public final a_2<String, Class> classes;

    public ParcelCodec(a_2<String, Method> getters, a_2<String, Method> setters, a_2<String, Class> classes) {
        super(getters, setters, classes);
        this.getters = getters;
        this.setters = setters;
        this.classes = classes;
    }

    /** A codec for a nested object, reading or writing the same parcel from where it stands. */
    public abstract ParcelCodec createChild();

    /** Ends the field being written. */
    public abstract void finishField();

    /** Starts writing the field with the given tag. */
    public abstract void writeFieldHeader(int tag);

    /** Moves to the field with the given tag; false when it is absent. */
    public abstract boolean seekField(int tag);

    @Override
    protected VersionedParcel createSubParcel() {
        return createChild();
    }

    @Override
    protected void closeField() {
        finishField();
    }

    @Override
    protected void setOutputField(int fieldId) {
        writeFieldHeader(fieldId);
    }

    @Override
    protected boolean readField(int fieldId) {
        return seekField(fieldId);
    }
}
