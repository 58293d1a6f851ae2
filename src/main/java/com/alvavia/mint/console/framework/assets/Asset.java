/*
 * Java handle to a native Asset object reached through MintAssetsJNI. swigCPtr holds the native
 * address, and swigCMemOwn says whether this handle must free it. Each getter passes the address
 * plus the handle itself to a JNI call, which keeps the handle reachable so finalize cannot free
 * the object mid-call. Strings and numbers come back directly, while structured results are
 * wrapped in new handles that own their native memory. delete() frees an owned object once, and
 * finalize() calls it on collection.
 */
package com.alvavia.mint.console.framework.assets;

import com.alvavia.mint.console.framework.core.AttributeMap;
import com.alvavia.mint.console.framework.core.UnsignedLongVector;
import com.alvavia.mint.console.framework.entitlement.EntitlementVector;
import com.alvavia.mint.console.framework.epg.GenreVector;
import com.alvavia.mint.console.framework.products.ProductVector;
import com.alvavia.mint.console.framework.video.contentrestriction.ContentRestrictionMap;

import java.math.BigInteger;

public class Asset {
    /**
     * Native address; it becomes 0 after delete(), and getters then pass 0 to the JNI calls.
     */
    private long swigCPtr;
    /**
     * True while this handle must free the native object; it is protected so
     * AssetLineupItem.delete can clear it first.
     */
    protected boolean swigCMemOwn;

    /**
     * Wraps an existing address; with cMemoryOwn false, delete() only forgets the pointer, as for
     * handles returned by AssetList.get.
     */
    public Asset(long cPtr, boolean cMemoryOwn) {
        swigCMemOwn = cMemoryOwn;
        swigCPtr = cPtr;
    }

    /**
     * Allocates a new native Asset and owns it.
     */
    public Asset() {
        this(MintAssetsJNI.new_Asset(), true);
    }

    /**
     * Static so null is accepted: a null handle maps to address 0, which AssetList.add and set
     * then pass on.
     */
    public static long getCPtr(Asset obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    /**
     * Ownership is cleared before the native delete and the address is zeroed after, so repeated
     * calls do nothing. An owned handle at address A calls delete_Asset(A) once and ends with
     * swigCPtr 0; a later finalize() sees 0 and returns.
     */
    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintAssetsJNI.delete_Asset(swigCPtr);
            }
            swigCPtr = 0;
        }
    }

    /**
     * Frees an owned object when the collector reclaims the handle, at a time the collector
     * chooses.
     */
    protected void finalize() {
        delete();
    }

    /**
     * Each call creates a new AttributeMap that owns the returned native memory, so repeated calls
     * yield separate handles.
     */
    public AttributeMap getAttributes() {
        return new AttributeMap(MintAssetsJNI.Asset_getAttributes(swigCPtr, this), true);
    }

    public ContentRestrictionMap getContentRestrictions() {
        return new ContentRestrictionMap(MintAssetsJNI.Asset_getContentRestrictions(swigCPtr, this), true);
    }

    /**
     * Scalars and strings are read from the native object on every call; nothing is cached in
     * Java.
     */
    public String getCountryOrigin() {
        return MintAssetsJNI.Asset_getCountryOrigin(swigCPtr, this);
    }

    public String getDescription() {
        return MintAssetsJNI.Asset_getDescription(swigCPtr, this);
    }

    public EntitlementVector getEntitlements() {
        return new EntitlementVector(MintAssetsJNI.Asset_getEntitlements(swigCPtr, this), true);
    }

    public long getEpisodeNumber() {
        return MintAssetsJNI.Asset_getEpisodeNumber(swigCPtr, this);
    }

    public String getEpisodeTitle() {
        return MintAssetsJNI.Asset_getEpisodeTitle(swigCPtr, this);
    }

    public GenreVector getGenres() {
        return new GenreVector(MintAssetsJNI.Asset_getGenres(swigCPtr, this), true);
    }

    public String getHdLevel() {
        return MintAssetsJNI.Asset_getHdLevel(swigCPtr, this);
    }

    public long getId() {
        return MintAssetsJNI.Asset_getId(swigCPtr, this);
    }

    public String getLanguage() {
        return MintAssetsJNI.Asset_getLanguage(swigCPtr, this);
    }

    public ProductVector getProducts() {
        return new ProductVector(MintAssetsJNI.Asset_getProducts(swigCPtr, this), true);
    }

    public UnsignedLongVector getProductsIds() {
        return new UnsignedLongVector(MintAssetsJNI.Asset_getProductsIds(swigCPtr, this), true);
    }

    public PurchaseInfo getPurchaseInfo() {
        return new PurchaseInfo(MintAssetsJNI.Asset_getPurchaseInfo(swigCPtr, this), true);
    }

    public String getRatingValue() {
        return MintAssetsJNI.Asset_getRatingValue(swigCPtr, this);
    }

    /**
     * BigInteger results need converting; intValue and longValue silently keep only the low bits
     * when the value is out of range.
     */
    public BigInteger getReleaseYear() {
        return MintAssetsJNI.Asset_getReleaseYear(swigCPtr, this);
    }

    public RoleWithDisplayOrderList getRoles() {
        return new RoleWithDisplayOrderList(MintAssetsJNI.Asset_getRoles(swigCPtr, this), true);
    }

    public BigInteger getRunTime() {
        return MintAssetsJNI.Asset_getRunTime(swigCPtr, this);
    }

    public long getSeasonNumber() {
        return MintAssetsJNI.Asset_getSeasonNumber(swigCPtr, this);
    }

    public String getSeriesId() {
        return MintAssetsJNI.Asset_getSeriesId(swigCPtr, this);
    }

    public String getShortDescription() {
        return MintAssetsJNI.Asset_getShortDescription(swigCPtr, this);
    }

    public String getShortTitle() {
        return MintAssetsJNI.Asset_getShortTitle(swigCPtr, this);
    }

    public BigInteger getStarsRating() {
        return MintAssetsJNI.Asset_getStarsRating(swigCPtr, this);
    }

    public String getStudio() {
        return MintAssetsJNI.Asset_getStudio(swigCPtr, this);
    }

    public SubAssetList getSubAssets() {
        return new SubAssetList(MintAssetsJNI.Asset_getSubAssets(swigCPtr, this), true);
    }

    /**
     * type goes to the native call unchanged; the list returned is a new owning handle.
     */
    public SubAssetList getSubAssetsByType(String type) {
        return new SubAssetList(MintAssetsJNI.Asset_getSubAssetsByType(swigCPtr, this, type), true);
    }

    public long getSystemBookmarkPercentageOfCompletion() {
        return MintAssetsJNI.Asset_getSystemBookmarkPercentageOfCompletion(swigCPtr, this);
    }

    public String getTargetAudience() {
        return MintAssetsJNI.Asset_getTargetAudience(swigCPtr, this);
    }

    public String getTitle() {
        return MintAssetsJNI.Asset_getTitle(swigCPtr, this);
    }

    public String getType() {
        return MintAssetsJNI.Asset_getType(swigCPtr, this);
    }

    public VODSeries getVODSeries() {
        return new VODSeries(MintAssetsJNI.Asset_getVODSeries(swigCPtr, this), true);
    }

    public String getVodType() {
        return MintAssetsJNI.Asset_getVodType(swigCPtr, this);
    }

    public boolean isClosedCaptioned() {
        return MintAssetsJNI.Asset_isClosedCaptioned(swigCPtr, this);
    }

    public boolean isFavorite() {
        return MintAssetsJNI.Asset_isFavorite(swigCPtr, this);
    }

    public boolean isHD() {
        return MintAssetsJNI.Asset_isHD(swigCPtr, this);
    }

    public boolean isPartOfSeries() {
        return MintAssetsJNI.Asset_isPartOfSeries(swigCPtr, this);
    }

    public boolean isPreviewable() {
        return MintAssetsJNI.Asset_isPreviewable(swigCPtr, this);
    }

}
