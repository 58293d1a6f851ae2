/*
 * One person-in-role record behind a handle: an id, first and last name, role type and an
 * attribute map. Each value is read through MintEPGJNI on demand rather than held in Java.
 */
package com.alvavia.mint.console.framework.epg;

import com.alvavia.mint.console.framework.core.AttributeMap;

import java.math.BigInteger;

public class Role {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public Role(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public static long getCPtr(Role obj) {
    return obj == null ? 0L : obj.swigCPtr;
  }
  
  protected void finalize()
  {
    delete();
  }
  
  /**
   * Clears the ownership flag before delete_Role, so the record is released at most once.
   */
  public synchronized void delete()
  {
    if (this.swigCPtr != 0L)
    {
      if (this.swigCMemOwn)
      {
        this.swigCMemOwn = false;
        MintEPGJNI.delete_Role(this.swigCPtr);
      }
      this.swigCPtr = 0L;
    }
  }
  
  public AttributeMap getAttributes()
  {
    // Returns a new owning AttributeMap on each call; delete each one separately.
    return new AttributeMap(MintEPGJNI.Role_getAttributes(this.swigCPtr, this), true);
  }
  
  public String getFirstName()
  {
    return MintEPGJNI.Role_getFirstName(this.swigCPtr, this);
  }
  
  public BigInteger getId()
  {
    return MintEPGJNI.Role_getId(this.swigCPtr, this);
  }
  
  public String getLastName()
  {
    return MintEPGJNI.Role_getLastName(this.swigCPtr, this);
  }
  
  public String getRoleType()
  {
    return MintEPGJNI.Role_getRoleType(this.swigCPtr, this);
  }
  
  public Role()
  {
    this(MintEPGJNI.new_Role__SWIG_0(), true);
  }
  
  /**
   * Creates and owns a record. Attributes are not among the arguments, so this constructor does
   * not set them.
   */
  public Role(BigInteger id, String firstName, String lastName, String roleType)
  {
    this(MintEPGJNI.new_Role__SWIG_1(id, firstName, lastName, roleType), true);
  }
}
