/*
 * Holds two DRM id lists from configuration, one for downgrading and one for blocking, and answers
 * a membership query on each list separately. An id listed in both makes both checks true.
 */
package app.config2;

import app.util.StringUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class DrmRestrictions {
	DrmRestrictions(DrmRestrictionsData data) {
		this.downgradeList = StringUtils.toArray(data.downgrade); 
		this.blockList = StringUtils.toArray(data.block);
	}
	
	public final boolean isDowngraded(String drmId) {
		return StringUtils.contains(downgradeList, drmId);
	}

	public final boolean isBlocked(String drmId) {
		return StringUtils.contains(blockList, drmId);
	}

	static final class DrmRestrictionsData {
		@SerializedName("downgrade")
		List<String> downgrade = new ArrayList<String>();
		
		@SerializedName("block")
		List<String> block = new ArrayList<String>();
	}

	private final String[] downgradeList;
	private final String[] blockList;
}
