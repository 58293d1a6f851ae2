/*
 * Collects fragment arguments in a Bundle through chained put calls, then build creates the
 * fragment by reflection and attaches that Bundle. Subclasses pass the concrete fragment class to
 * the protected constructor. Only they can reach putLongArray, which returns nothing and so cannot
 * be chained.
 */
package app.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import java.lang.reflect.InvocationTargetException;

public class FragmentBuilder<F extends android.support.v4.app.Fragment> {
    protected FragmentBuilder(Class<F> fragmentClass) {
        this.fragmentClass = fragmentClass;
        this.arguments = new Bundle();
    }

    //-----------

    public final FragmentBuilder<F> putInt(String key, int value) {
        arguments.putInt(key, value);
        return this;
    }

    public final FragmentBuilder<F> putLong(String key, long value) {
        arguments.putLong(key, value);
        return this;
    }

    protected final void putLongArray(String key, long[] value) {
        arguments.putLongArray(key, value);
    }

    public final FragmentBuilder<F> putParcelable(String key, Parcelable value) {
        arguments.putParcelable(key, value);
        return this;
    }

    public final FragmentBuilder<F> putParcelableArray(String key, Parcelable[] value) {
        arguments.putParcelableArray(key, value);
        return this;
    }

    public final FragmentBuilder<F> putBoolean(String key, boolean value) {
        arguments.putBoolean(key, value);
        return this;
    }

    public final FragmentBuilder<F> putString2(String key, String value) {
        arguments.putString(key, value);
        return this;
    }

    public final <E extends Enum<E>> FragmentBuilder<F> putEnum(String key, E value) {
        // Stores the ordinal, with -1 for null, so a reader must map -1 back to null and use the
        // same enum type. Reordering the constants changes what stored values mean; for example
        // the second constant is stored as 1.
        arguments.putInt(key, value == null ? -1 : value.ordinal());
        return this;
    }

    //-----------

    public final F build() {
        final F fragment;
        try {
            // getConstructor finds only a public no-argument constructor, so a fragment whose
            // no-argument constructor is not public fails with NoSuchMethodException. Each
            // reflective failure below is rethrown as IllegalArgumentException with the cause
            // kept.
            fragment = fragmentClass.getConstructor().newInstance();
        }
        catch (NoSuchMethodException ex) {
            throw new IllegalArgumentException("No default constructor for " + fragmentClass.getName() + " class", ex);
        }
        catch (InstantiationException ex) {
            throw new IllegalArgumentException("Class " + fragmentClass.getName() + " cannot be instantiated", ex);
        }
        catch (IllegalAccessException ex) {
            throw new IllegalArgumentException(fragmentClass.getName() + " class constructor cannot be accessed", ex);
        }
        catch (InvocationTargetException ex) {
            throw new IllegalArgumentException("An exception occurred in " + fragmentClass.getName() + " class constructor", ex);
        }

        // set arguments

        fragment.setArguments(arguments);

        // build may be called more than once; each call creates a new instance and passes it the
        // same arguments object.
        return fragment;
    }

    //-----------

    public final Bundle arguments;
    public final Class<F> fragmentClass;
}
