// Stand-in for the native middleware: shadow of MintCoreJNI (entities, attributes, containers, properties, associations, images).
package mintstub;

import com.alvavia.mint.console.framework.core.*;
import com.alvavia.mint.console.framework.result.Result;

import com.alvavia.mint.console.framework.result.ResultCategory;
import com.alvavia.mint.console.framework.result.ResultCode;

import java.math.BigInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MintCoreJNI.class)
public class ShadowMintCoreJNI {
  @Implementation
  public static boolean AssociationFlagMapIterator_hasNext(long jarg1, AssociationFlagMapIterator jarg1_) {
    return Values.hasNext(jarg1);
  }

  @Implementation
  public static String AssociationFlagMapIterator_nextImpl(long jarg1, AssociationFlagMapIterator jarg1_) {
    return Values.next(jarg1);
  }

  @Implementation
  public static void AssociationFlagMap_clear(long jarg1, AssociationFlagMap jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void AssociationFlagMap_del(long jarg1, AssociationFlagMap jarg1_, String jarg2) {
    Values.del(jarg1, jarg2);
  }

  @Implementation
  public static boolean AssociationFlagMap_empty(long jarg1, AssociationFlagMap jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static long AssociationFlagMap_get(long jarg1, AssociationFlagMap jarg1_, String jarg2) {
    return Values.valueRef(jarg1, jarg2);
  }

  @Implementation
  public static boolean AssociationFlagMap_has_key(long jarg1, AssociationFlagMap jarg1_, String jarg2) {
    return Values.hasKey(jarg1, jarg2);
  }

  @Implementation
  public static long AssociationFlagMap_iterator(long jarg1, AssociationFlagMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void AssociationFlagMap_set(long jarg1, AssociationFlagMap jarg1_, String jarg2, long jarg3, AssociationFlag jarg3_) {
    Values.putOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long AssociationFlagMap_size(long jarg1, AssociationFlagMap jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static String AssociationFlag_getName(long jarg1, AssociationFlag jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String AssociationFlag_getValue(long jarg1, AssociationFlag jarg1_) {
    return Entity.of(jarg1).str("value");
  }

  @Implementation
  public static long Association_getAttributes(long jarg1, Association jarg1_) {
    return Entity.of(jarg1).out("attributes", new Values.Dict());
  }

  @Implementation
  public static long Association_getFlags(long jarg1, Association jarg1_) {
    return Entity.of(jarg1).out("flags", new Values.Dict());
  }

  @Implementation
  public static long Association_getOwnerIdentifier(long jarg1, Association jarg1_) {
    return Entity.of(jarg1).out("ownerIdentifier", new Entity("EntityIdentifier"));
  }

  @Implementation
  public static long Association_getTargetIdentifier(long jarg1, Association jarg1_) {
    return Entity.of(jarg1).out("targetIdentifier", new Entity("EntityIdentifier"));
  }

  @Implementation
  public static boolean AttributeMapIterator_hasNext(long jarg1, AttributeMapIterator jarg1_) {
    return Values.hasNext(jarg1);
  }

  @Implementation
  public static String AttributeMapIterator_nextImpl(long jarg1, AttributeMapIterator jarg1_) {
    return Values.next(jarg1);
  }

  @Implementation
  public static void AttributeMap_clear(long jarg1, AttributeMap jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void AttributeMap_del(long jarg1, AttributeMap jarg1_, String jarg2) {
    Values.del(jarg1, jarg2);
  }

  @Implementation
  public static boolean AttributeMap_empty(long jarg1, AttributeMap jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static long AttributeMap_get(long jarg1, AttributeMap jarg1_, String jarg2) {
    return Values.valueRef(jarg1, jarg2);
  }

  @Implementation
  public static boolean AttributeMap_has_key(long jarg1, AttributeMap jarg1_, String jarg2) {
    return Values.hasKey(jarg1, jarg2);
  }

  @Implementation
  public static long AttributeMap_iterator(long jarg1, AttributeMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void AttributeMap_set(long jarg1, AttributeMap jarg1_, String jarg2, long jarg3, Attribute jarg3_) {
    Values.putOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long AttributeMap_size(long jarg1, AttributeMap jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static String Attribute_getName(long jarg1, Attribute jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static String Attribute_getValue(long jarg1, Attribute jarg1_) {
    return Entity.of(jarg1).str("value");
  }

  @Implementation
  public static void ByteVector_add(long jarg1, ByteVector jarg1_, byte jarg2) {
    Values.add(jarg1, jarg2);
  }

  @Implementation
  public static long ByteVector_capacity(long jarg1, ByteVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void ByteVector_clear(long jarg1, ByteVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static byte ByteVector_get(long jarg1, ByteVector jarg1_, int jarg2) {
    return Values.<Number>at(jarg1, jarg2).byteValue();
  }

  @Implementation
  public static boolean ByteVector_isEmpty(long jarg1, ByteVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void ByteVector_reserve(long jarg1, ByteVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static void ByteVector_set(long jarg1, ByteVector jarg1_, int jarg2, byte jarg3) {
    Values.set(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long ByteVector_size(long jarg1, ByteVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static String EntityClass_getName(long jarg1, EntityClass jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static long EntityIdentifier_getEntityClass(long jarg1, EntityIdentifier jarg1_) {
    return Entity.of(jarg1).out("entityClass", new Entity("EntityClass"));
  }

  @Implementation
  public static BigInteger EntityIdentifier_getId(long jarg1, EntityIdentifier jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static boolean EntityIdentifier_isValid(long jarg1, EntityIdentifier jarg1_) {
    return Entity.of(jarg1).bool("valid");
  }

  @Implementation
  public static boolean ImageMapIterator_hasNext(long jarg1, ImageMapIterator jarg1_) {
    return Values.hasNext(jarg1);
  }

  @Implementation
  public static String ImageMapIterator_nextImpl(long jarg1, ImageMapIterator jarg1_) {
    return Values.next(jarg1);
  }

  @Implementation
  public static void ImageMap_clear(long jarg1, ImageMap jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void ImageMap_del(long jarg1, ImageMap jarg1_, String jarg2) {
    Values.del(jarg1, jarg2);
  }

  @Implementation
  public static boolean ImageMap_empty(long jarg1, ImageMap jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static long ImageMap_get(long jarg1, ImageMap jarg1_, String jarg2) {
    return Values.valueRef(jarg1, jarg2);
  }

  @Implementation
  public static boolean ImageMap_has_key(long jarg1, ImageMap jarg1_, String jarg2) {
    return Values.hasKey(jarg1, jarg2);
  }

  @Implementation
  public static long ImageMap_iterator(long jarg1, ImageMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void ImageMap_set(long jarg1, ImageMap jarg1_, String jarg2, long jarg3, Image jarg3_) {
    Values.putOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long ImageMap_size(long jarg1, ImageMap jarg1_) {
    return Values.size(jarg1);
  }

  /**
   * An empty body in this stub. SWIG's native change_ownership switches the director's hold on the
   * Java object between a weak and a strong global reference.
   */
  @Implementation
  public static void ImageRequestCallbackInterface_change_ownership(ImageRequestCallbackInterface obj, long cptr, boolean take_or_release) {
  }

  /**
   * The mem_own and weak_global flags are ignored in this stub. In SWIG's native director_connect,
   * they set the proxy's ownership and whether the director's reference to its Java object is weak
   * or strong.
   */
  @Implementation
  public static void ImageRequestCallbackInterface_director_connect(ImageRequestCallbackInterface obj, long cptr, boolean mem_own, boolean weak_global) {
    Callbacks.connect(obj, cptr);
  }

  @Implementation
  public static String Image_getType(long jarg1, Image jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static String Image_getUrl(long jarg1, Image jarg1_) {
    return Entity.of(jarg1).str("url");
  }

  @Implementation
  public static String LocalChallenge_getAnswer(long jarg1, LocalChallenge jarg1_) {
    return Entity.of(jarg1).str("answer");
  }

  @Implementation
  public static BigInteger LocalChallenge_getId(long jarg1, LocalChallenge jarg1_) {
    return Entity.of(jarg1).big("id");
  }

  @Implementation
  public static String LocalChallenge_getStringId(long jarg1, LocalChallenge jarg1_) {
    return Entity.of(jarg1).str("stringId");
  }

  @Implementation
  public static String LocalChallenge_getType(long jarg1, LocalChallenge jarg1_) {
    return Entity.of(jarg1).str("type");
  }

  @Implementation
  public static void LocalChallenge_setAnswer(long jarg1, LocalChallenge jarg1_, String jarg2) {
    Entity.of(jarg1).set("answer", jarg2);
  }

  @Implementation
  public static void LongVector_add(long jarg1, LongVector jarg1_, long jarg2) {
    Values.add(jarg1, jarg2);
  }

  @Implementation
  public static long LongVector_capacity(long jarg1, LongVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void LongVector_clear(long jarg1, LongVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static long LongVector_get(long jarg1, LongVector jarg1_, int jarg2) {
    return Values.<Number>at(jarg1, jarg2).longValue();
  }

  @Implementation
  public static boolean LongVector_isEmpty(long jarg1, LongVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void LongVector_reserve(long jarg1, LongVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static void LongVector_set(long jarg1, LongVector jarg1_, int jarg2, long jarg3) {
    Values.set(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long LongVector_size(long jarg1, LongVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static boolean ScopedAttributeMapIterator_hasNext(long jarg1, ScopedAttributeMapIterator jarg1_) {
    return Values.hasNext(jarg1);
  }

  @Implementation
  public static String ScopedAttributeMapIterator_nextImpl(long jarg1, ScopedAttributeMapIterator jarg1_) {
    return Values.next(jarg1);
  }

  @Implementation
  public static void ScopedAttributeMap_clear(long jarg1, ScopedAttributeMap jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void ScopedAttributeMap_del(long jarg1, ScopedAttributeMap jarg1_, String jarg2) {
    Values.del(jarg1, jarg2);
  }

  @Implementation
  public static boolean ScopedAttributeMap_empty(long jarg1, ScopedAttributeMap jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static long ScopedAttributeMap_get(long jarg1, ScopedAttributeMap jarg1_, String jarg2) {
    return Values.valueRef(jarg1, jarg2);
  }

  @Implementation
  public static boolean ScopedAttributeMap_has_key(long jarg1, ScopedAttributeMap jarg1_, String jarg2) {
    return Values.hasKey(jarg1, jarg2);
  }

  @Implementation
  public static long ScopedAttributeMap_iterator(long jarg1, ScopedAttributeMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void ScopedAttributeMap_set(long jarg1, ScopedAttributeMap jarg1_, String jarg2, long jarg3, ScopedAttribute jarg3_) {
    Values.putOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long ScopedAttributeMap_size(long jarg1, ScopedAttributeMap jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static void ScopedAttributeVector_add(long jarg1, ScopedAttributeVector jarg1_, long jarg2, ScopedAttribute jarg2_) {
    Values.addOf(jarg1, jarg2);
  }

  @Implementation
  public static long ScopedAttributeVector_capacity(long jarg1, ScopedAttributeVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void ScopedAttributeVector_clear(long jarg1, ScopedAttributeVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static long ScopedAttributeVector_get(long jarg1, ScopedAttributeVector jarg1_, int jarg2) {
    return Values.ref(jarg1, jarg2);
  }

  @Implementation
  public static boolean ScopedAttributeVector_isEmpty(long jarg1, ScopedAttributeVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void ScopedAttributeVector_reserve(long jarg1, ScopedAttributeVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static void ScopedAttributeVector_set(long jarg1, ScopedAttributeVector jarg1_, int jarg2, long jarg3, ScopedAttribute jarg3_) {
    Values.setOf(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long ScopedAttributeVector_size(long jarg1, ScopedAttributeVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static String ScopedAttribute_getName(long jarg1, ScopedAttribute jarg1_) {
    return Entity.of(jarg1).str("name");
  }

  @Implementation
  public static int ScopedAttribute_getScope(long jarg1, ScopedAttribute jarg1_) {
    return Entity.of(jarg1).integer("scope");
  }

  @Implementation
  public static String ScopedAttribute_getValue(long jarg1, ScopedAttribute jarg1_) {
    return Entity.of(jarg1).str("value");
  }

  @Implementation
  public static boolean StringMapIterator_hasNext(long jarg1, StringMapIterator jarg1_) {
    return Values.hasNext(jarg1);
  }

  @Implementation
  public static String StringMapIterator_nextImpl(long jarg1, StringMapIterator jarg1_) {
    return Values.next(jarg1);
  }

  @Implementation
  public static void StringMap_clear(long jarg1, StringMap jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static void StringMap_del(long jarg1, StringMap jarg1_, String jarg2) {
    Values.del(jarg1, jarg2);
  }

  @Implementation
  public static boolean StringMap_empty(long jarg1, StringMap jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static String StringMap_get(long jarg1, StringMap jarg1_, String jarg2) {
    return Values.value(jarg1, jarg2);
  }

  @Implementation
  public static boolean StringMap_has_key(long jarg1, StringMap jarg1_, String jarg2) {
    return Values.hasKey(jarg1, jarg2);
  }

  @Implementation
  public static long StringMap_iterator(long jarg1, StringMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static void StringMap_set(long jarg1, StringMap jarg1_, String jarg2, String jarg3) {
    Values.put(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long StringMap_size(long jarg1, StringMap jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static void StringVector_add(long jarg1, StringVector jarg1_, String jarg2) {
    Values.add(jarg1, jarg2);
  }

  @Implementation
  public static long StringVector_capacity(long jarg1, StringVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void StringVector_clear(long jarg1, StringVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static String StringVector_get(long jarg1, StringVector jarg1_, int jarg2) {
    return Values.at(jarg1, jarg2);
  }

  @Implementation
  public static boolean StringVector_isEmpty(long jarg1, StringVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void StringVector_reserve(long jarg1, StringVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static void StringVector_set(long jarg1, StringVector jarg1_, int jarg2, String jarg3) {
    Values.set(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long StringVector_size(long jarg1, StringVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static void UnsignedLongVector_add(long jarg1, UnsignedLongVector jarg1_, BigInteger jarg2) {
    Values.add(jarg1, jarg2);
  }

  @Implementation
  public static long UnsignedLongVector_capacity(long jarg1, UnsignedLongVector jarg1_) {
    return Values.capacity(jarg1);
  }

  @Implementation
  public static void UnsignedLongVector_clear(long jarg1, UnsignedLongVector jarg1_) {
    Values.clear(jarg1);
  }

  @Implementation
  public static BigInteger UnsignedLongVector_get(long jarg1, UnsignedLongVector jarg1_, int jarg2) {
    return Values.at(jarg1, jarg2);
  }

  @Implementation
  public static boolean UnsignedLongVector_isEmpty(long jarg1, UnsignedLongVector jarg1_) {
    return Values.isEmpty(jarg1);
  }

  @Implementation
  public static void UnsignedLongVector_reserve(long jarg1, UnsignedLongVector jarg1_, long jarg2) {
    Values.reserve(jarg1, jarg2);
  }

  @Implementation
  public static void UnsignedLongVector_set(long jarg1, UnsignedLongVector jarg1_, int jarg2, BigInteger jarg3) {
    Values.set(jarg1, jarg2, jarg3);
  }

  @Implementation
  public static long UnsignedLongVector_size(long jarg1, UnsignedLongVector jarg1_) {
    return Values.size(jarg1);
  }

  @Implementation
  public static void delete_Association(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AssociationFlag(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AssociationFlagMap(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AssociationFlagMapIterator(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_Attribute(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AttributeMap(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_AttributeMapIterator(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ByteVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_CoreCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_EntityClass(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_EntityIdentifier(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_Image(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ImageMap(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ImageMapIterator(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ImageRequest(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ImageRequestCallbackInterface(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_LocalChallenge(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_LongVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ScopedAttribute(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ScopedAttributeMap(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ScopedAttributeMapIterator(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_ScopedAttributeVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_StringMap(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_StringMapIterator(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_StringVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static void delete_UnsignedLongVector(long jarg1) {
    Handles.delete(jarg1);
  }

  @Implementation
  public static long new_AssociationFlagMapIterator(long jarg1, AssociationFlagMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static long new_AssociationFlagMap__SWIG_0() {
    return Values.newDict();
  }

  @Implementation
  public static long new_AssociationFlagMap__SWIG_1(long jarg1, AssociationFlagMap jarg1_) {
    return Values.out(Values.dict(jarg1));
  }

  @Implementation
  public static long new_AssociationFlag__SWIG_0() {
    return Handles.put(new Entity("AssociationFlag"));
  }

  @Implementation
  public static long new_AssociationFlag__SWIG_1(String jarg1, String jarg2) {
    Entity e = new Entity("AssociationFlag");
    e.set("name", jarg1);
    e.set("value", jarg2);
    return Handles.put(e);
  }

  @Implementation
  public static long new_Association__SWIG_1(long jarg1, EntityIdentifier jarg1_, long jarg2, EntityIdentifier jarg2_, long jarg3, AssociationFlagMap jarg3_, long jarg4, AttributeMap jarg4_) {
    Entity e = new Entity("Association");
    e.set("ownerIdentifier", Values.copyOf(jarg1));
    e.set("targetIdentifier", Values.copyOf(jarg2));
    e.set("flags", Values.copyOf(jarg3));
    e.set("attributes", Values.copyOf(jarg4));
    return Handles.put(e);
  }

  @Implementation
  public static long new_AttributeMapIterator(long jarg1, AttributeMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static long new_AttributeMap__SWIG_0() {
    return Values.newDict();
  }

  @Implementation
  public static long new_AttributeMap__SWIG_1(long jarg1, AttributeMap jarg1_) {
    return Values.out(Values.dict(jarg1));
  }

  @Implementation
  public static long new_Attribute__SWIG_0() {
    return Handles.put(new Entity("Attribute"));
  }

  @Implementation
  public static long new_Attribute__SWIG_1(String jarg1, String jarg2) {
    Entity e = new Entity("Attribute");
    e.set("name", jarg1);
    e.set("value", jarg2);
    return Handles.put(e);
  }

  @Implementation
  public static long new_ByteVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_ByteVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long new_CoreCallbackInterface() {
    return Handles.put(new Entity("CoreCallbackInterface"));
  }

  @Implementation
  public static long new_EntityIdentifier__SWIG_0() {
    return Handles.put(new Entity("EntityIdentifier"));
  }

  @Implementation
  public static long new_EntityIdentifier__SWIG_1(long jarg1, EntityClass jarg1_, BigInteger jarg2) {
    Entity e = new Entity("EntityIdentifier");
    e.set("entityClass", Values.copyOf(jarg1));
    e.set("id", jarg2);
    e.set("valid", jarg2 != null && jarg2.signum() > 0 && Handles.get(jarg1) != null);
    return Handles.put(e);
  }

  @Implementation
  public static long new_ImageMapIterator(long jarg1, ImageMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static long new_ImageMap__SWIG_0() {
    return Values.newDict();
  }

  @Implementation
  public static long new_ImageMap__SWIG_1(long jarg1, ImageMap jarg1_) {
    return Values.out(Values.dict(jarg1));
  }

  @Implementation
  public static long new_ImageRequest() {
    return Handles.put(new Entity("ImageRequest"));
  }

  @Implementation
  public static long new_ImageRequestCallbackInterface() {
    return Callbacks.create();
  }

  @Implementation
  public static long new_Image__SWIG_0() {
    return Handles.put(new Entity("Image"));
  }

  @Implementation
  public static long new_Image__SWIG_1(String jarg1, String jarg2) {
    Entity e = new Entity("Image");
    e.set("type", jarg1);
    e.set("url", jarg2);
    return Handles.put(e);
  }

  @Implementation
  public static long new_LocalChallenge__SWIG_0() {
    return Handles.put(new Entity("LocalChallenge"));
  }

  /** A challenge's answer, in the order the app passes it (SettingsManager): id, string id, type, answer. */
  @Implementation
  public static long new_LocalChallenge__SWIG_1(BigInteger id, String stringId, String type, String answer) {
    return Handles.put(new Entity("LocalChallenge").with("id", id).with("stringId", stringId).with("type", type).with("answer", answer));
  }

  @Implementation
  public static long new_LongVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_LongVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long new_ScopedAttributeMapIterator(long jarg1, ScopedAttributeMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static long new_ScopedAttributeMap__SWIG_0() {
    return Values.newDict();
  }

  @Implementation
  public static long new_ScopedAttributeMap__SWIG_1(long jarg1, ScopedAttributeMap jarg1_) {
    return Values.out(Values.dict(jarg1));
  }

  @Implementation
  public static long new_ScopedAttributeVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_ScopedAttributeVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long new_ScopedAttribute__SWIG_0() {
    return Handles.put(new Entity("ScopedAttribute"));
  }

  @Implementation
  public static long new_ScopedAttribute__SWIG_1(String jarg1, String jarg2, int jarg3) {
    Entity e = new Entity("ScopedAttribute");
    e.set("name", jarg1);
    e.set("value", jarg2);
    e.set("scope", jarg3);
    return Handles.put(e);
  }

  @Implementation
  public static long new_ScopedAttribute__SWIG_2(String jarg1, String jarg2) {
    Entity e = new Entity("ScopedAttribute");
    e.set("name", jarg1);
    e.set("value", jarg2);
    return Handles.put(e);
  }

  @Implementation
  public static long new_StringMapIterator(long jarg1, StringMap jarg1_) {
    return Values.iterator(jarg1);
  }

  @Implementation
  public static long new_StringMap__SWIG_0() {
    return Values.newDict();
  }

  @Implementation
  public static long new_StringMap__SWIG_1(long jarg1, StringMap jarg1_) {
    return Values.out(Values.dict(jarg1));
  }

  @Implementation
  public static long new_StringVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_StringVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static long new_UnsignedLongVector__SWIG_0() {
    return Values.newVec();
  }

  @Implementation
  public static long new_UnsignedLongVector__SWIG_1(long jarg1) {
    return Values.newVec(jarg1);
  }

  @Implementation
  public static void swig_module_init() {
  }

  // ---- the core module (hand-written): entity classes, properties and associations of entities, images

  private static final ResultCategory.Value CORE = ResultCategory.Value.Core;

  private static long fail(ResultCode code, String reason) {
    return Results.fail(code, CORE, reason);
  }

  @Implementation
  public static long EntityClass_account() {
    return Handles.put(Model.entityClass("account"));
  }

  @Implementation
  public static long EntityClass_feature() {
    return Handles.put(Model.entityClass("feature"));
  }

  @Implementation
  public static long EntityClass_group() {
    return Handles.put(Model.entityClass("group"));
  }

  @Implementation
  public static long EntityClass_runtime() {
    return Handles.put(Model.entityClass("runtime"));
  }

  @Implementation
  public static long EntityClass_subscription() {
    return Handles.put(Model.entityClass("subscription"));
  }

  @Implementation
  public static long EntityClass_user() {
    return Handles.put(Model.entityClass("user"));
  }

  /** "class:id" of an EntityIdentifier. */
  private static String key(long identifier) {
    Entity id = Entity.of(identifier);
    Object cls = id.get("entityClass");
    return (cls instanceof Entity ? ((Entity) cls).str("name") : "") + ":" + id.str("id");
  }

  /** Entity properties and associations kept by the service. */
  static final class Store {
    final Values.Dict properties = new Values.Dict();
    final Values.Dict associations = new Values.Dict();
  }

  static Store store() {
    return Service.module("core", seed -> new Store());
  }

  @Implementation
  public static long storeProperty(long identifier, EntityIdentifier identifier_, String name, String value) {
    if (!Entity.of(identifier).bool("valid")) {
      return fail(ResultCode.Failure, "invalid entity");
    }
    Store s = store();
    synchronized (s) {
      s.properties.put(key(identifier) + "/" + name, value);
    }
    return Results.ok();
  }

  @Implementation
  public static long retrieveProperty(long identifier, EntityIdentifier identifier_, String name, String[] out) {
    Store s = store();
    synchronized (s) {
      Object v = s.properties.get(key(identifier) + "/" + name);
      if (v == null) {
        return fail(ResultCode.PropertyNotFound, name);
      }
      out[0] = v.toString();
      return Results.ok();
    }
  }

  @Implementation
  public static long deleteProperty(long identifier, EntityIdentifier identifier_, String name) {
    Store s = store();
    synchronized (s) {
      if (s.properties.remove(key(identifier) + "/" + name) == null) {
        return fail(ResultCode.PropertyNotFound, name);
      }
      return Results.ok();
    }
  }

  @Implementation
  public static long new_Association__SWIG_0(long owner, EntityIdentifier owner_, long target, EntityIdentifier target_) {
    return Handles.put(new Entity("Association").with("ownerIdentifier", Values.copyOf(owner)).with("targetIdentifier", Values.copyOf(target))
        .with("flags", new Values.Dict()).with("attributes", new Values.Dict()));
  }

  private static String associationKey(Entity association) {
    return key(Handles.ref(association.member("ownerIdentifier", new Entity("EntityIdentifier")))) + "->"
        + key(Handles.ref(association.member("targetIdentifier", new Entity("EntityIdentifier"))));
  }

  /** Fills an Association (owner, target) with its stored flags and attributes. */
  @Implementation
  public static long getAssociation(long association, Association association_) {
    Entity a = Entity.of(association);
    Store s = store();
    synchronized (s) {
      Object stored = s.associations.get(associationKey(a));
      if (stored == null) {
        return fail(ResultCode.AssociationNotFound, associationKey(a));
      }
      Entity st = (Entity) stored;
      a.set("flags", st.dict("flags"));
      a.set("attributes", st.dict("attributes"));
      return Results.ok();
    }
  }

  @Implementation
  public static long Association_getAttribute(long association, Association association_, String name, String[] out) {
    return ContentService.lookup(Entity.of(association).dict("attributes"), name, out);
  }

  @Implementation
  public static long Association_getFlag(long association, Association association_, String name, String[] out) {
    Object v = Entity.of(association).dict("flags").get(name);
    if (v == null) {
      return fail(ResultCode.FlagNameDoesNotExist, name);
    }
    out[0] = ((Entity) v).str("value");
    return Results.ok();
  }

  /** The stored association of owner and target (created when {@code create}); null when missing. */
  private static Entity association(long owner, long target, boolean create) {
    Store s = store();
    String k = key(owner) + "->" + key(target);
    Object a = s.associations.get(k);
    if (a == null && create) {
      a = new Entity("Association").with("ownerIdentifier", Values.copyOf(owner)).with("targetIdentifier", Values.copyOf(target))
          .with("flags", new Values.Dict()).with("attributes", new Values.Dict());
      s.associations.put(k, a);
    }
    return (Entity) a;
  }

  @Implementation
  public static void beginCreateAssociationAttribute(long owner, EntityIdentifier owner_, long target, EntityIdentifier target_, long attribute, ScopedAttribute attribute_, long cb, final CoreCallbackInterface cb_) {
    Entity attr = Entity.of(attribute);
    Store s = store();
    boolean duplicate;
    synchronized (s) {
      Entity a = association(owner, target, true);
      duplicate = a.dict("attributes").containsKey(attr.str("name"));
      if (!duplicate) {
        a.dict("attributes").put(attr.str("name"), Model.attribute(attr.str("name"), attr.str("value")));
      }
    }
    if (duplicate) {
      final Result r = new Result(fail(ResultCode.AttributeFoundButDuplicate, attr.str("name")), true);
      Callbacks.post(() -> cb_.onCreateAssociationAttributeFailed(r));
    } else {
      Callbacks.post(() -> cb_.onCreateAssociationAttributeSucceeded());
    }
  }

  @Implementation
  public static void beginUpdateAssociationAttribute(long owner, EntityIdentifier owner_, long target, EntityIdentifier target_, long attribute, Attribute attribute_, long cb, final CoreCallbackInterface cb_) {
    Entity attr = Entity.of(attribute);
    Store s = store();
    boolean found;
    synchronized (s) {
      Entity a = association(owner, target, false);
      found = a != null && a.dict("attributes").containsKey(attr.str("name"));
      if (found) {
        a.dict("attributes").put(attr.str("name"), Model.attribute(attr.str("name"), attr.str("value")));
      }
    }
    if (found) {
      Callbacks.post(() -> cb_.onUpdateAssociationAttributeSucceeded());
    } else {
      final Result r = new Result(fail(ResultCode.AttributeNameNotFound, attr.str("name")), true);
      Callbacks.post(() -> cb_.onUpdateAssociationAttributeFailed(r));
    }
  }

  @Implementation
  public static void beginUpdateAssociationFlag(long owner, EntityIdentifier owner_, long target, EntityIdentifier target_, long flag, AssociationFlag flag_, long cb, final CoreCallbackInterface cb_) {
    Entity f = Entity.of(flag);
    Store s = store();
    synchronized (s) {
      association(owner, target, true).dict("flags").put(f.str("name"), new Entity("AssociationFlag").with("name", f.str("name")).with("value", f.str("value")));
    }
    Callbacks.post(() -> cb_.onUpdateAssociationFlagSucceeded());
  }

  /** Writes the requested image to the request's file (see {@link Images}). */
  @Implementation
  public static long getImage(long request, ImageRequest request_) {
    Entity r = Entity.of(request);
    if (!"ImageRequest".equals(r.kind)) {
      return fail(ResultCode.ImageInvalidScalingParameters, "no image request");
    }
    return Images.write(r) ? Results.ok() : fail(ResultCode.ImageFileIOError, r.str("path"));
  }

  @Implementation
  public static void beginGetImage(long request, ImageRequest request_, long cb, final ImageRequestCallbackInterface cb_) {
    final long result = getImage(request, request_);
    if (Results.succeeded(result)) {
      Callbacks.post(() -> MintCoreJNI.SwigDirector_ImageRequestCallbackInterface_onGetImageSucceeded(cb_));
    } else {
      Callbacks.post(() -> MintCoreJNI.SwigDirector_ImageRequestCallbackInterface_onGetImageFailed(cb_, result));
    }
  }
}
