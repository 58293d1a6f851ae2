/*
 * Holds a tree of setting nodes, in which groups nest items and other groups, and turns it into a
 * matching tree of categorized items for a given settings array. The static resolve walks the tree
 * depth first with an explicit stack of NodeCollectors and a parallel list of next-child
 * positions. Each collector gathers the resolved children of one group. When all of a group's
 * children have been visited, its collector is built into an app.settings.SettingGroup and added
 * to the parent's collector. Both the instance resolve and SettingGroupParcel use the static one.
 */
package settings.parcel;

import app.config2.ParcelableItem;
import app.config2.SettingGroup;
import app.config2.SettingItem;
import app.settings.CategorizedItem;
import app.settings.Setting;
import app.util.ParcelUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class SettingTreeParcel implements ResolvableParcel {

   public static final Parcelable.Creator<SettingTreeParcel> CREATOR = new Parcelable.Creator() {
      public final SettingTreeParcel createFromParcel(Parcel parcel) {
         return new SettingTreeParcel(parcel);
      }

      public final SettingTreeParcel[] newArray(int size) {
         return new SettingTreeParcel[size];
      }
   };
   private final ParcelableItem[] nodes;


    SettingTreeParcel(Parcel parcel) {
      // Reading with ParcelUtils must match the format that writeParcelableArray produces in
      // writeToParcel.
      this.nodes = ParcelUtils.readParcelableArray(parcel, ParcelableItem.class);
    }

   public SettingTreeParcel(ParcelableItem[] nodes) {
      this.nodes = nodes;
   }

   /**
    * Returns the root's items in their original order. Each SettingItem becomes its matching
    * Setting and each SettingGroup becomes a resolved app.settings.SettingGroup. Items with no matching setting,
    * and other node types, are dropped; groups are kept even when empty. Example: [item a, group
    * G[item b]] gives [a, G[b]].
    */
   static CategorizedItem[] resolve(ParcelableItem[] nodes, Setting[] settings) {
      // Wrapping the top-level nodes in an unnamed group lets the root be handled like any other
      // group; its collector supplies the final array.
      SettingTreeParcel.NodeCollector rootCollector = new SettingTreeParcel.NodeCollector(new SettingGroup((String)null, nodes));
      List stack = new ArrayList();
      stack.add(rootCollector);
      List positions = new ArrayList();

      // Depth-first walk without recursion: positions holds the next child index for each open group.
      while(stack.size() > 0) {
         int depth = stack.size() - 1;
         SettingTreeParcel.NodeCollector collector = (SettingTreeParcel.NodeCollector)stack.get(depth);
         ParcelableItem[] children = collector.root.children;
         int position;
         // A depth gets its position entry the first time it is visited after a push. Because pops
         // remove both entries together, positions always holds depth or depth + 1 entries.
         if(positions.size() > depth) {
            position = ((Integer)positions.get(depth)).intValue();
         } else {
            positions.add(0);
            position = 0;
         }

         if(position < children.length) {
            // The position advances before the child is handled, so after a pushed child group
            // finishes, its parent resumes at the next sibling.
            positions.set(depth, position + 1);
            ParcelableItem child = children[position];
            if(child instanceof SettingGroup) {
               SettingGroup childGroup = (SettingGroup)child;
               // The new top of the stack is worked on in the next iteration, while the parent
               // waits with its saved position.
               stack.add(new SettingTreeParcel.NodeCollector(childGroup));
            } else if(child instanceof SettingItem) {
               SettingItem item = (SettingItem)child;
               // An item whose value matches no setting adds nothing to its group.
               Setting setting = Setting.findByKeyFragment(settings, item.value);
               if(setting != null) {
                  collector.add(setting);
               }
            }

         } else {
            // Trace for [a, G[b]]: the root adds a and pushes G; G adds b, then finishes and is
            // added to the root; the root then runs out of children and is popped, which empties
            // the stack.
            app.settings.SettingGroup finished = collector.build();
            stack.remove(depth);
            positions.remove(depth);
            // The root has no parent to receive it; once the loop ends, its collector is built
            // again to produce the result.
            if(depth <= 0) {
               continue;
            }

            int parentDepth = depth - 1;
            SettingTreeParcel.NodeCollector parent = (SettingTreeParcel.NodeCollector)stack.get(parentDepth);
            parent.add(finished);
         }
      }

      app.settings.SettingGroup result = rootCollector.build();
      return result.settings;
   }

   public final int describeContents() {
      return 0;
   }

   public final CategorizedItem[] resolve(Setting[] settings) {
      return resolve(this.nodes, settings);
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeParcelableArray(this.nodes, flags);
   }

   /**
    * Pairs a source group with the items resolved for it so far, kept in visit order; build copies
    * them into a new resolved group named after the source group.
    */
   static final class NodeCollector {

      final SettingGroup root;
      private final List<CategorizedItem> items = new ArrayList();


      NodeCollector(SettingGroup root) {
         this.root = root;
      }

      final app.settings.SettingGroup build() {
         SettingGroup group = this.root;
         CategorizedItem[] buffer = new CategorizedItem[this.items.size()];
         CategorizedItem[] collected = this.items.toArray(buffer);
         return new app.settings.SettingGroup(group, collected);
      }

      final void add(CategorizedItem item) {
         this.items.add(item);
      }
   }
}
