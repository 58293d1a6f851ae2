/*
 * Handle to a native AssetLineupItem that can also be used as an Asset. The base handle gets the
 * upcast address from AssetLineupItem_SWIGUpcast, while this class keeps the original address for
 * its own calls.
 */
package com.alvavia.mint.console.framework.assets;

public class AssetLineupItem extends com.alvavia.mint.console.framework.assets.Asset {
    /**
     * Shadows Asset's private swigCPtr; Asset getters use the upcast address, and getLineupItem
     * uses this one.
     */
    private long swigCPtr;

    public AssetLineupItem(long cPtr, boolean cMemoryOwn) {
        super(MintAssetsJNI.AssetLineupItem_SWIGUpcast(cPtr), cMemoryOwn);
        swigCPtr = cPtr;
    }

    public AssetLineupItem(com.alvavia.mint.console.framework.assets.Asset asset, SWIGTYPE_p_Mint__Video__Lineup__LineupItem lineupItem) {
        this(MintAssetsJNI.new_AssetLineupItem(com.alvavia.mint.console.framework.assets.Asset.getCPtr(asset), asset, SWIGTYPE_p_Mint__Video__Lineup__LineupItem.getCPtr(lineupItem)), true);
    }

    public static long getCPtr(AssetLineupItem obj) {
        return (obj == null) ? 0 : obj.swigCPtr;
    }

    public synchronized void delete() {
        if (swigCPtr != 0) {
            if (swigCMemOwn) {
                swigCMemOwn = false;
                MintAssetsJNI.delete_AssetLineupItem(swigCPtr);
            }
            swigCPtr = 0;
        }
        // swigCMemOwn is already false here, so the base only zeroes its pointer and the native
        // object is freed once.
        super.delete();
    }

    protected void finalize() {
        delete();
    }

    public SWIGTYPE_p_Mint__Video__Lineup__LineupItem getLineupItem() {
        return new SWIGTYPE_p_Mint__Video__Lineup__LineupItem(MintAssetsJNI.AssetLineupItem_getLineupItem(swigCPtr, this), true);
    }

}
