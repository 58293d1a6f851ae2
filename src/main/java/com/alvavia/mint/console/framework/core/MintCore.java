/*
 * Provides static entry points into the native core for associations, properties and images. The
 * begin methods return nothing and hand a callback object to native code. The other methods return
 * a Result that the caller owns. Each argument is passed both as its native address and as the
 * Java object, and a null argument becomes address zero.
 */
package com.alvavia.mint.console.framework.core;

import com.alvavia.mint.console.framework.result.Result;

public class MintCore {
    /**
     * The callback object travels with its address, so it stays reachable for the duration of this
     * call.
     */
    public static void beginCreateAssociationAttribute(EntityIdentifier ei0, EntityIdentifier ei1, ScopedAttribute sa, CoreCallbackInterface cci) {
        MintCoreJNI.beginCreateAssociationAttribute(EntityIdentifier.getCPtr(ei0), ei0, EntityIdentifier.getCPtr(ei1), ei1, ScopedAttribute.getCPtr(sa), sa, CoreCallbackInterface.getCPtr(cci), cci);
    }

    public static void beginGetImage(ImageRequest ir, ImageRequestCallbackInterface iri) {
        MintCoreJNI.beginGetImage(ImageRequest.getCPtr(ir), ir, ImageRequestCallbackInterface.getCPtr(iri), iri);
    }

    public static void beginUpdateAssociationAttribute(EntityIdentifier ei0, EntityIdentifier ei1, Attribute a, CoreCallbackInterface cci) {
        MintCoreJNI.beginUpdateAssociationAttribute(EntityIdentifier.getCPtr(ei0), ei0, EntityIdentifier.getCPtr(ei1), ei1, Attribute.getCPtr(a), a, CoreCallbackInterface.getCPtr(cci), cci);
    }

    public static void beginUpdateAssociationFlag(EntityIdentifier ei0, EntityIdentifier ei1, AssociationFlag af, CoreCallbackInterface cci) {
        MintCoreJNI.beginUpdateAssociationFlag(EntityIdentifier.getCPtr(ei0), ei0, EntityIdentifier.getCPtr(ei1), ei1, AssociationFlag.getCPtr(af), af, CoreCallbackInterface.getCPtr(cci), cci);
    }

    public static Result deleteProperty(EntityIdentifier ei, String value) {
        // The Result is created with ownership, so its delete or finalize frees the native result.
        return new Result(MintCoreJNI.deleteProperty(EntityIdentifier.getCPtr(ei), ei, value), true);
    }

    public static Result getAssociation(Association a) {
        return new Result(MintCoreJNI.getAssociation(Association.getCPtr(a), a), true);
    }

    /**
     * Takes the same ImageRequest as beginGetImage but returns the outcome directly as an owned
     * Result instead of through a callback.
     */
    public static Result getImage(ImageRequest ir) {
        return new Result(MintCoreJNI.getImage(ImageRequest.getCPtr(ir), ir), true);
    }

    public static Result retrieveProperty(EntityIdentifier ei, String value, String[] mat) {
        return new Result(MintCoreJNI.retrieveProperty(EntityIdentifier.getCPtr(ei), ei, value, mat), true);
    }

    public static Result storeProperty(EntityIdentifier ei, String value, String value1) {
        return new Result(MintCoreJNI.storeProperty(EntityIdentifier.getCPtr(ei), ei, value, value1), true);
    }

}
