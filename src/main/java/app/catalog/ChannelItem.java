package app.catalog;

import app.fragments.FragmentBuilder;
import app.fragments.RootPage;

public final class ChannelItem extends NamedItem {
	public final FragmentBuilder<? extends RootPage> source;
	private final String suffix;
	
	public ChannelItem(String name, Identifier type, FragmentBuilder<? extends RootPage> source) {
		// With no suffix, the display name is just the page class name.
		this(name, type, source, null);
	}
	
	/**
	 * Creates an item linking to a channel view.
	 * 
	 * @param source The factory class for a page displayed in this channel
	 * @param suffix Required if more than one page of the same class must be distinguished as separate channels
	 */
	public ChannelItem(String name, Identifier type, FragmentBuilder<? extends RootPage> source, String suffix) {
		super(name, type);
		this.source = source;
		this.suffix = suffix;
	}
	
	/** Returns an identifier that uniquely represents this channel view */
	public final String getDisplayName() {
		String classname = source.fragmentClass.getName();
		// For class "x.Page" with suffix "2" this gives "x.Page_2"; with no suffix it gives
		// "x.Page".
		return suffix == null ? classname : classname+"_"+suffix;
	}
}
