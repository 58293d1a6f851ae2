/*
 * Declares the JNI entry points the Java wrapper classes use to reach native objects: string-keyed
 * maps with iterators, growable vectors, attribute, flag, association, identifier, image and
 * challenge records, callback interfaces, and free functions that start requests or read and write
 * properties. Each instance call takes the raw native pointer as a long plus the Java wrapper it
 * belongs to. Constructors return a new pointer, and a matching delete_ function frees it. Control
 * also runs the other way: native code calls the two static SwigDirector methods to hand
 * image-request outcomes to a Java callback object. The static initialiser runs module setup
 * before any of this is used.
 */
package com.alvavia.mint.console.framework.core;

import com.alvavia.mint.console.framework.result.Result;

import java.math.BigInteger;

public class MintCoreJNI {
  /**
   * Passing the wrapper object beside its pointer keeps that wrapper strongly reachable for the
   * whole native call, so its finalizer cannot free the pointer while native code still uses it.
   * Iterators are driven by calling hasNext before each nextImpl, and each step yields a String
   * key rather than a value pointer.
   */
  public final static native boolean AssociationFlagMapIterator_hasNext(long jarg1, AssociationFlagMapIterator jarg1_);
  public final static native String AssociationFlagMapIterator_nextImpl(long jarg1, AssociationFlagMapIterator jarg1_);
  /**
   * Each map type (AssociationFlagMap, AttributeMap, ImageMap, ScopedAttributeMap, StringMap) has
   * the same eight operations: clear, del, empty, get, has_key, iterator, set and size, all keyed
   * by String.
   */
  public final static native void AssociationFlagMap_clear(long jarg1, AssociationFlagMap jarg1_);
  public final static native void AssociationFlagMap_del(long jarg1, AssociationFlagMap jarg1_, String jarg2);
  public final static native boolean AssociationFlagMap_empty(long jarg1, AssociationFlagMap jarg1_);
  /**
   * get returns a bare pointer to the stored value, not a wrapper. The Java side decides
   * ownership; ScopedAttributeMap.get, for example, wraps it with ownership false so Java never
   * deletes a value the map holds.
   */
  public final static native long AssociationFlagMap_get(long jarg1, AssociationFlagMap jarg1_, String jarg2);
  public final static native boolean AssociationFlagMap_has_key(long jarg1, AssociationFlagMap jarg1_, String jarg2);
  public final static native long AssociationFlagMap_iterator(long jarg1, AssociationFlagMap jarg1_);
  /**
   * set receives the value as a pointer plus its wrapper. Wrappers turn a null value into pointer
   * 0 through their static getCPtr before this call.
   */
  public final static native void AssociationFlagMap_set(long jarg1, AssociationFlagMap jarg1_, String jarg2, long jarg3, AssociationFlag jarg3_);
  /**
   * Sizes come back as long, not int, so a caller that narrows to int must handle counts above
   * Integer.MAX_VALUE.
   */
  public final static native long AssociationFlagMap_size(long jarg1, AssociationFlagMap jarg1_);
  public final static native String AssociationFlag_getName(long jarg1, AssociationFlag jarg1_);
  public final static native String AssociationFlag_getValue(long jarg1, AssociationFlag jarg1_);
  /**
   * Besides the String key, this lookup takes a String[]. Unlike a String, an array's elements can
   * be written by the callee, so the caller has to pass an array, not a plain string.
   */
  public final static native long Association_getAttribute(long jarg1, Association jarg1_, String jarg2, String[] jarg3);
  public final static native long Association_getAttributes(long jarg1, Association jarg1_);
  public final static native long Association_getFlag(long jarg1, Association jarg1_, String jarg2, String[] jarg3);
  public final static native long Association_getFlags(long jarg1, Association jarg1_);
  /**
   * Owner and target are returned as separate identifier pointers, the same two identifiers that
   * both new_Association overloads take first.
   */
  public final static native long Association_getOwnerIdentifier(long jarg1, Association jarg1_);
  public final static native long Association_getTargetIdentifier(long jarg1, Association jarg1_);
  public final static native boolean AttributeMapIterator_hasNext(long jarg1, AttributeMapIterator jarg1_);
  public final static native String AttributeMapIterator_nextImpl(long jarg1, AttributeMapIterator jarg1_);
  public final static native void AttributeMap_clear(long jarg1, AttributeMap jarg1_);
  public final static native void AttributeMap_del(long jarg1, AttributeMap jarg1_, String jarg2);
  public final static native boolean AttributeMap_empty(long jarg1, AttributeMap jarg1_);
  public final static native long AttributeMap_get(long jarg1, AttributeMap jarg1_, String jarg2);
  public final static native boolean AttributeMap_has_key(long jarg1, AttributeMap jarg1_, String jarg2);
  public final static native long AttributeMap_iterator(long jarg1, AttributeMap jarg1_);
  public final static native void AttributeMap_set(long jarg1, AttributeMap jarg1_, String jarg2, long jarg3, Attribute jarg3_);
  public final static native long AttributeMap_size(long jarg1, AttributeMap jarg1_);
  public final static native String Attribute_getName(long jarg1, Attribute jarg1_);
  public final static native String Attribute_getValue(long jarg1, Attribute jarg1_);
  /**
   * The vector families (Byte, Long, ScopedAttribute, String, UnsignedLong) index with int for get
   * and set, but report size and capacity and take reserve amounts as long.
   */
  public final static native void ByteVector_add(long jarg1, ByteVector jarg1_, byte jarg2);
  public final static native long ByteVector_capacity(long jarg1, ByteVector jarg1_);
  public final static native void ByteVector_clear(long jarg1, ByteVector jarg1_);
  public final static native byte ByteVector_get(long jarg1, ByteVector jarg1_, int jarg2);
  public final static native boolean ByteVector_isEmpty(long jarg1, ByteVector jarg1_);
  public final static native void ByteVector_reserve(long jarg1, ByteVector jarg1_, long jarg2);
  public final static native void ByteVector_set(long jarg1, ByteVector jarg1_, int jarg2, byte jarg3);
  public final static native long ByteVector_size(long jarg1, ByteVector jarg1_);
  /**
   * CoreCallbackInterface has one Succeeded and one Failed entry for each of three operations.
   * Each Failed entry takes a Result as a pointer plus its wrapper. Unlike
   * ImageRequestCallbackInterface, it has no director_connect or SwigDirector entries in this
   * class.
   */
  public final static native void CoreCallbackInterface_onCreateAssociationAttributeFailed(long jarg1, CoreCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void CoreCallbackInterface_onCreateAssociationAttributeSucceeded(long jarg1, CoreCallbackInterface jarg1_);
  public final static native void CoreCallbackInterface_onUpdateAssociationAttributeFailed(long jarg1, CoreCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void CoreCallbackInterface_onUpdateAssociationAttributeSucceeded(long jarg1, CoreCallbackInterface jarg1_);
  public final static native void CoreCallbackInterface_onUpdateAssociationFlagFailed(long jarg1, CoreCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void CoreCallbackInterface_onUpdateAssociationFlagSucceeded(long jarg1, CoreCallbackInterface jarg1_);
  /**
   * These six EntityClass accessors take no object argument, so each returns a pointer to a
   * class-level value rather than reading an instance.
   */
  public final static native long EntityClass_account();
  public final static native long EntityClass_feature();
  public final static native String EntityClass_getName(long jarg1, EntityClass jarg1_);
  public final static native long EntityClass_group();
  public final static native long EntityClass_runtime();
  public final static native long EntityClass_subscription();
  public final static native long EntityClass_user();
  public final static native long EntityIdentifier_getEntityClass(long jarg1, EntityIdentifier jarg1_);
  /**
   * The id comes back as BigInteger, not long, so values above Long.MAX_VALUE
   * (9223372036854775807) can cross without wrapping to negative numbers.
   */
  public final static native BigInteger EntityIdentifier_getId(long jarg1, EntityIdentifier jarg1_);
  public final static native boolean EntityIdentifier_isValid(long jarg1, EntityIdentifier jarg1_);
  public final static native boolean ImageMapIterator_hasNext(long jarg1, ImageMapIterator jarg1_);
  public final static native String ImageMapIterator_nextImpl(long jarg1, ImageMapIterator jarg1_);
  public final static native void ImageMap_clear(long jarg1, ImageMap jarg1_);
  public final static native void ImageMap_del(long jarg1, ImageMap jarg1_, String jarg2);
  public final static native boolean ImageMap_empty(long jarg1, ImageMap jarg1_);
  public final static native long ImageMap_get(long jarg1, ImageMap jarg1_, String jarg2);
  public final static native boolean ImageMap_has_key(long jarg1, ImageMap jarg1_, String jarg2);
  public final static native long ImageMap_iterator(long jarg1, ImageMap jarg1_);
  public final static native void ImageMap_set(long jarg1, ImageMap jarg1_, String jarg2, long jarg3, Image jarg3_);
  public final static native long ImageMap_size(long jarg1, ImageMap jarg1_);
  /**
   * change_ownership moves responsibility for the native director object between Java and native
   * code; take_or_release chooses the direction.
   */
  public final static native void ImageRequestCallbackInterface_change_ownership(ImageRequestCallbackInterface obj, long cptr, boolean take_or_release);
  /**
   * director_connect binds a Java subclass instance to its native counterpart so native calls can
   * reach the Java overrides. mem_own states whether Java owns the native memory, and weak_global
   * chooses a weak global reference to the Java object instead of a strong one.
   */
  public final static native void ImageRequestCallbackInterface_director_connect(ImageRequestCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void ImageRequestCallbackInterface_onGetImageFailed(long jarg1, ImageRequestCallbackInterface jarg1_, long jarg2, Result jarg2_);
  /**
   * The SwigExplicit variants run the native base implementation directly. Without them, a Java
   * override calling super would dispatch back into Java and recurse.
   */
  public final static native void ImageRequestCallbackInterface_onGetImageFailedSwigExplicitImageRequestCallbackInterface(long jarg1, ImageRequestCallbackInterface jarg1_, long jarg2, Result jarg2_);
  public final static native void ImageRequestCallbackInterface_onGetImageSucceeded(long jarg1, ImageRequestCallbackInterface jarg1_);
  public final static native void ImageRequestCallbackInterface_onGetImageSucceededSwigExplicitImageRequestCallbackInterface(long jarg1, ImageRequestCallbackInterface jarg1_);
  public final static native String Image_getType(long jarg1, Image jarg1_);
  public final static native String Image_getUrl(long jarg1, Image jarg1_);
  public final static native String LocalChallenge_getAnswer(long jarg1, LocalChallenge jarg1_);
  public final static native BigInteger LocalChallenge_getId(long jarg1, LocalChallenge jarg1_);
  public final static native String LocalChallenge_getStringId(long jarg1, LocalChallenge jarg1_);
  public final static native String LocalChallenge_getType(long jarg1, LocalChallenge jarg1_);
  /**
   * setAnswer is the only field setter among the record types declared here. Attribute,
   * AssociationFlag, Image and ScopedAttribute expose getters only.
   */
  public final static native void LocalChallenge_setAnswer(long jarg1, LocalChallenge jarg1_, String jarg2);
  public final static native void LongVector_add(long jarg1, LongVector jarg1_, long jarg2);
  public final static native long LongVector_capacity(long jarg1, LongVector jarg1_);
  public final static native void LongVector_clear(long jarg1, LongVector jarg1_);
  public final static native long LongVector_get(long jarg1, LongVector jarg1_, int jarg2);
  public final static native boolean LongVector_isEmpty(long jarg1, LongVector jarg1_);
  public final static native void LongVector_reserve(long jarg1, LongVector jarg1_, long jarg2);
  public final static native void LongVector_set(long jarg1, LongVector jarg1_, int jarg2, long jarg3);
  public final static native long LongVector_size(long jarg1, LongVector jarg1_);
  public final static native boolean ScopedAttributeMapIterator_hasNext(long jarg1, ScopedAttributeMapIterator jarg1_);
  public final static native String ScopedAttributeMapIterator_nextImpl(long jarg1, ScopedAttributeMapIterator jarg1_);
  public final static native void ScopedAttributeMap_clear(long jarg1, ScopedAttributeMap jarg1_);
  public final static native void ScopedAttributeMap_del(long jarg1, ScopedAttributeMap jarg1_, String jarg2);
  public final static native boolean ScopedAttributeMap_empty(long jarg1, ScopedAttributeMap jarg1_);
  public final static native long ScopedAttributeMap_get(long jarg1, ScopedAttributeMap jarg1_, String jarg2);
  public final static native boolean ScopedAttributeMap_has_key(long jarg1, ScopedAttributeMap jarg1_, String jarg2);
  public final static native long ScopedAttributeMap_iterator(long jarg1, ScopedAttributeMap jarg1_);
  public final static native void ScopedAttributeMap_set(long jarg1, ScopedAttributeMap jarg1_, String jarg2, long jarg3, ScopedAttribute jarg3_);
  public final static native long ScopedAttributeMap_size(long jarg1, ScopedAttributeMap jarg1_);
  public final static native void ScopedAttributeVector_add(long jarg1, ScopedAttributeVector jarg1_, long jarg2, ScopedAttribute jarg2_);
  public final static native long ScopedAttributeVector_capacity(long jarg1, ScopedAttributeVector jarg1_);
  public final static native void ScopedAttributeVector_clear(long jarg1, ScopedAttributeVector jarg1_);
  public final static native long ScopedAttributeVector_get(long jarg1, ScopedAttributeVector jarg1_, int jarg2);
  public final static native boolean ScopedAttributeVector_isEmpty(long jarg1, ScopedAttributeVector jarg1_);
  public final static native void ScopedAttributeVector_reserve(long jarg1, ScopedAttributeVector jarg1_, long jarg2);
  public final static native void ScopedAttributeVector_set(long jarg1, ScopedAttributeVector jarg1_, int jarg2, long jarg3, ScopedAttribute jarg3_);
  public final static native long ScopedAttributeVector_size(long jarg1, ScopedAttributeVector jarg1_);
  public final static native String ScopedAttribute_getName(long jarg1, ScopedAttribute jarg1_);
  /**
   * The scope crosses as a plain int. ScopedAttribute.getScope turns it back into a Scope through
   * Scope.swigToEnum, which throws IllegalArgumentException for an int that matches no constant.
   */
  public final static native int ScopedAttribute_getScope(long jarg1, ScopedAttribute jarg1_);
  public final static native String ScopedAttribute_getValue(long jarg1, ScopedAttribute jarg1_);
  public final static native boolean StringMapIterator_hasNext(long jarg1, StringMapIterator jarg1_);
  public final static native String StringMapIterator_nextImpl(long jarg1, StringMapIterator jarg1_);
  public final static native void StringMap_clear(long jarg1, StringMap jarg1_);
  public final static native void StringMap_del(long jarg1, StringMap jarg1_, String jarg2);
  public final static native boolean StringMap_empty(long jarg1, StringMap jarg1_);
  /**
   * StringMap get and set move String values directly, so no pointer or wrapper is involved,
   * unlike the other maps.
   */
  public final static native String StringMap_get(long jarg1, StringMap jarg1_, String jarg2);
  public final static native boolean StringMap_has_key(long jarg1, StringMap jarg1_, String jarg2);
  public final static native long StringMap_iterator(long jarg1, StringMap jarg1_);
  public final static native void StringMap_set(long jarg1, StringMap jarg1_, String jarg2, String jarg3);
  public final static native long StringMap_size(long jarg1, StringMap jarg1_);
  public final static native void StringVector_add(long jarg1, StringVector jarg1_, String jarg2);
  public final static native long StringVector_capacity(long jarg1, StringVector jarg1_);
  public final static native void StringVector_clear(long jarg1, StringVector jarg1_);
  public final static native String StringVector_get(long jarg1, StringVector jarg1_, int jarg2);
  public final static native boolean StringVector_isEmpty(long jarg1, StringVector jarg1_);
  public final static native void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2);
  public final static native void StringVector_set(long jarg1, StringVector jarg1_, int jarg2, String jarg3);
  public final static native long StringVector_size(long jarg1, StringVector jarg1_);
  /**
   * UnsignedLongVector moves elements as BigInteger in add, get and set, while its size, capacity
   * and reserve stay long like the other vectors.
   */
  public final static native void UnsignedLongVector_add(long jarg1, UnsignedLongVector jarg1_, BigInteger jarg2);
  public final static native long UnsignedLongVector_capacity(long jarg1, UnsignedLongVector jarg1_);
  public final static native void UnsignedLongVector_clear(long jarg1, UnsignedLongVector jarg1_);
  public final static native BigInteger UnsignedLongVector_get(long jarg1, UnsignedLongVector jarg1_, int jarg2);
  public final static native boolean UnsignedLongVector_isEmpty(long jarg1, UnsignedLongVector jarg1_);
  public final static native void UnsignedLongVector_reserve(long jarg1, UnsignedLongVector jarg1_, long jarg2);
  public final static native void UnsignedLongVector_set(long jarg1, UnsignedLongVector jarg1_, int jarg2, BigInteger jarg3);
  public final static native long UnsignedLongVector_size(long jarg1, UnsignedLongVector jarg1_);
  /**
   * The three begin functions take an owner identifier, a target identifier, the attribute or
   * flag, and a CoreCallbackInterface, each as pointer plus wrapper. Their outcome is reported
   * through the Succeeded or Failed pair for that operation declared above.
   */
  public final static native void beginCreateAssociationAttribute(long jarg1, EntityIdentifier jarg1_, long jarg2, EntityIdentifier jarg2_, long jarg3, ScopedAttribute jarg3_, long jarg4, CoreCallbackInterface jarg4_);
  /**
   * beginGetImage reports to an ImageRequestCallbackInterface; native code reaches a Java override
   * through the SwigDirector methods at the end of this class.
   */
  public final static native void beginGetImage(long jarg1, ImageRequest jarg1_, long jarg2, ImageRequestCallbackInterface jarg2_);
  public final static native void beginUpdateAssociationAttribute(long jarg1, EntityIdentifier jarg1_, long jarg2, EntityIdentifier jarg2_, long jarg3, Attribute jarg3_, long jarg4, CoreCallbackInterface jarg4_);
  public final static native void beginUpdateAssociationFlag(long jarg1, EntityIdentifier jarg1_, long jarg2, EntityIdentifier jarg2_, long jarg3, AssociationFlag jarg3_, long jarg4, CoreCallbackInterface jarg4_);
  /**
   * The property functions return a long handle instead of a wrapper; the caller picks the wrapper
   * type and whether it owns the handle.
   */
  public final static native long deleteProperty(long jarg1, EntityIdentifier jarg1_, String jarg2);
  /**
   * Each delete_ frees one native object and must run at most once per owned pointer. The
   * wrappers' delete() methods clear their ownership flag and zero the pointer so repeated or
   * finalizer calls do not reach here again.
   */
  public final static native void delete_Association(long jarg1);
  public final static native void delete_AssociationFlag(long jarg1);
  public final static native void delete_AssociationFlagMap(long jarg1);
  public final static native void delete_AssociationFlagMapIterator(long jarg1);
  public final static native void delete_Attribute(long jarg1);
  public final static native void delete_AttributeMap(long jarg1);
  public final static native void delete_AttributeMapIterator(long jarg1);
  public final static native void delete_ByteVector(long jarg1);
  public final static native void delete_CoreCallbackInterface(long jarg1);
  public final static native void delete_EntityClass(long jarg1);
  public final static native void delete_EntityIdentifier(long jarg1);
  public final static native void delete_Image(long jarg1);
  public final static native void delete_ImageMap(long jarg1);
  public final static native void delete_ImageMapIterator(long jarg1);
  public final static native void delete_ImageRequest(long jarg1);
  public final static native void delete_ImageRequestCallbackInterface(long jarg1);
  public final static native void delete_LocalChallenge(long jarg1);
  public final static native void delete_LongVector(long jarg1);
  public final static native void delete_ScopedAttribute(long jarg1);
  public final static native void delete_ScopedAttributeMap(long jarg1);
  public final static native void delete_ScopedAttributeMapIterator(long jarg1);
  public final static native void delete_ScopedAttributeVector(long jarg1);
  public final static native void delete_StringMap(long jarg1);
  public final static native void delete_StringMapIterator(long jarg1);
  public final static native void delete_StringVector(long jarg1);
  public final static native void delete_UnsignedLongVector(long jarg1);
  /**
   * getAssociation and getImage take an existing object and return a long handle, leaving wrapping
   * and ownership to the caller.
   */
  public final static native long getAssociation(long jarg1, Association jarg1_);
  public final static native long getImage(long jarg1, ImageRequest jarg1_);
  public final static native long new_AssociationFlagMapIterator(long jarg1, AssociationFlagMap jarg1_);
  /**
   * The numbered __SWIG_n names are overloads of one native constructor; each Java constructor
   * picks one by its argument list. For the map types, __SWIG_1 takes an existing map.
   */
  public final static native long new_AssociationFlagMap__SWIG_0();
  public final static native long new_AssociationFlagMap__SWIG_1(long jarg1, AssociationFlagMap jarg1_);
  public final static native long new_AssociationFlag__SWIG_0();
  public final static native long new_AssociationFlag__SWIG_1(String jarg1, String jarg2);
  public final static native long new_Association__SWIG_0(long jarg1, EntityIdentifier jarg1_, long jarg2, EntityIdentifier jarg2_);
  public final static native long new_Association__SWIG_1(long jarg1, EntityIdentifier jarg1_, long jarg2, EntityIdentifier jarg2_, long jarg3, AssociationFlagMap jarg3_, long jarg4, AttributeMap jarg4_);
  public final static native long new_AttributeMapIterator(long jarg1, AttributeMap jarg1_);
  public final static native long new_AttributeMap__SWIG_0();
  public final static native long new_AttributeMap__SWIG_1(long jarg1, AttributeMap jarg1_);
  public final static native long new_Attribute__SWIG_0();
  public final static native long new_Attribute__SWIG_1(String jarg1, String jarg2);
  public final static native long new_ByteVector__SWIG_0();
  public final static native long new_ByteVector__SWIG_1(long jarg1);
  public final static native long new_CoreCallbackInterface();
  public final static native long new_EntityIdentifier__SWIG_0();
  /**
   * An identifier is built from an EntityClass pointer plus a BigInteger id, which mirrors its
   * getEntityClass and getId accessors.
   */
  public final static native long new_EntityIdentifier__SWIG_1(long jarg1, EntityClass jarg1_, BigInteger jarg2);
  public final static native long new_ImageMapIterator(long jarg1, ImageMap jarg1_);
  public final static native long new_ImageMap__SWIG_0();
  public final static native long new_ImageMap__SWIG_1(long jarg1, ImageMap jarg1_);
  public final static native long new_ImageRequest();
  public final static native long new_ImageRequestCallbackInterface();
  public final static native long new_Image__SWIG_0();
  public final static native long new_Image__SWIG_1(String jarg1, String jarg2);
  public final static native long new_LocalChallenge__SWIG_0();
  /**
   * This LocalChallenge overload takes a BigInteger followed by three Strings.
   */
  public final static native long new_LocalChallenge__SWIG_1(BigInteger jarg1, String jarg2, String jarg3, String jarg4);
  public final static native long new_LongVector__SWIG_0();
  public final static native long new_LongVector__SWIG_1(long jarg1);
  public final static native long new_ScopedAttributeMapIterator(long jarg1, ScopedAttributeMap jarg1_);
  public final static native long new_ScopedAttributeMap__SWIG_0();
  public final static native long new_ScopedAttributeMap__SWIG_1(long jarg1, ScopedAttributeMap jarg1_);
  public final static native long new_ScopedAttributeVector__SWIG_0();
  public final static native long new_ScopedAttributeVector__SWIG_1(long jarg1);
  public final static native long new_ScopedAttribute__SWIG_0();
  /**
   * __SWIG_1 takes the scope as its int value (Scope.swigValue()), and __SWIG_2 omits it entirely.
   */
  public final static native long new_ScopedAttribute__SWIG_1(String jarg1, String jarg2, int jarg3);
  public final static native long new_ScopedAttribute__SWIG_2(String jarg1, String jarg2);
  public final static native long new_StringMapIterator(long jarg1, StringMap jarg1_);
  public final static native long new_StringMap__SWIG_0();
  public final static native long new_StringMap__SWIG_1(long jarg1, StringMap jarg1_);
  public final static native long new_StringVector__SWIG_0();
  public final static native long new_StringVector__SWIG_1(long jarg1);
  public final static native long new_UnsignedLongVector__SWIG_0();
  public final static native long new_UnsignedLongVector__SWIG_1(long jarg1);
  /**
   * Like the Association lookups, retrieveProperty takes a String[] in addition to the key.
   */
  public final static native long retrieveProperty(long jarg1, EntityIdentifier jarg1_, String jarg2, String[] jarg3);
  public final static native long storeProperty(long jarg1, EntityIdentifier jarg1_, String jarg2, String jarg3);

   /**
    * This is private, so only the static initialiser below can call it.
    */
   private final static native void swig_module_init();

  static {
    // This runs when the class is initialised, before any other native method here. The native
    // library must already be loaded, or the call fails with UnsatisfiedLinkError.
    MintCoreJNI.swig_module_init();
  }
  /**
   * Native code invokes this static method so the call lands on the Java object's possibly
   * overridden onGetImageSucceeded.
   */
  public static void SwigDirector_ImageRequestCallbackInterface_onGetImageSucceeded(ImageRequestCallbackInterface swigSelf) {
    swigSelf.onGetImageSucceeded();
  }
  public static void SwigDirector_ImageRequestCallbackInterface_onGetImageFailed(ImageRequestCallbackInterface swigSelf, long swigCPtr) {
    // The Result is wrapped with ownership false, so garbage collection of this wrapper never
    // frees the native Result passed in.
    swigSelf.onGetImageFailed(new Result(swigCPtr, false));
  }

}
