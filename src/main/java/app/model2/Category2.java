/*
 * Parcelable copy of a framework category holding its display name, metadata, ratings, attributes
 * and a mutable array of child categories, so a whole category tree can travel in one Parcel.
 * Instances built from a framework Category start with no children, and callers assign children
 * afterwards. buildIndex walks each tree depth-first into a ChannelLookup keyed by id. Equality
 * and hashing use the id alone.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;

import com.alvavia.mint.console.framework.assets.Category;
import com.alvavia.mint.console.framework.epg.RatingVector;

import java.util.Map;
import java.util.Stack;

import app.model.NameValuePair;
import lookup.ChannelLookup;

public final class Category2 implements Parcelable {
    public final long id;
    public final String name;
    private final String type;
    private final long parentId;
    private final String description;
    private final long displayOrder;
    private final int assetCount;
    private final RatingInfo[] ratings;
    private final Map<String, NameValuePair> attributes;
    public Category2[] children;

    public Category2(final Category category){
        this.id = category.getId();
        final String fullName = category.getName();
        // Keeps only the text after the last '/', trimmed, so "Movies/ Action " becomes "Action".
        // A name without '/' gives lastIndexOf -1, so substring(0) keeps the whole name. A null
        // name becomes the empty string.
        this.name = fullName == null? "": fullName.substring(fullName.lastIndexOf('/') + 1).trim();
        this.type = category.getType();
        this.parentId = category.getParentCategoryId();
        this.description = category.getDescription();
        this.displayOrder = category.getDisplayOrder().longValue();
        // The long count is narrowed to int, so values beyond int range wrap.
        this.assetCount = (int) category.getAssetCount().longValue();

        final RatingVector ratingVector = category.getRatings();
        // A missing rating vector yields an empty array rather than null.
        if(ratingVector == null){
            this.ratings = new RatingInfo[0];
        }else{
            final int len = (int) ratingVector.size();
            this.ratings = new RatingInfo[len];
            for(int i = 0; i < len; ++i){
                this.ratings[i] = new RatingInfo(ratingVector.get(i));
            }
        }

        attributes = NameValuePair.fromAttributeMap(category.getAttributes());
        // Starts with no children. The public field is replaced by whoever assembles the tree.
        children = new Category2[0];
    }

    /**
     * Linear search that compares ids only. It returns -1 when nothing matches, and a null element
     * throws NullPointerException.
     */
    public static int indexOfId(final Category2[] categories, final long id){
        for(int i = 0, len = categories.length; i < len; i++){
            final Category2 c = categories[i];
            if(c.id == id){
                return i;
            }
        }
        return -1;
    }

    /**
     * Iterative depth-first walk. The stack holds the path from a root to the current node, and
     * positions holds the index of the last child visited at each level, in step with the stack. A
     * child whose id is already in the index is skipped together with its subtree, which also
     * stops the walk from looping on cycles. Roots are put without that check.
     */
    public static ChannelLookup<Category2> buildIndex(final Category2[] categories){
        final ChannelLookup<Category2> index = new ChannelLookup<Category2>();
        for(int index1 = 0, len1 = categories.length; index1 < len1; index1++){
            final Category2 cat = categories[index1];
            final Stack<Category2> stack = new Stack<Category2>();
            final Stack<Integer> positions = new Stack<Integer>();

            index.put(cat.id, cat);
            stack.push(cat);

            pushStack:
            while(true){
                // A -1 is pushed each time a node is pushed, including the root, so the node's
                // first pass looks at child 0.
                positions.push(-1);
                while(!stack.empty()){
                    final Category2[] children = stack.peek().children;
                    // Pops the saved position for the top node and advances it by one. For
                    // example, after child 2 the next look is at child 3.
                    final int position = positions.pop() + 1;
                    // A node with null children or no children left is finished. Popping it leaves
                    // the parent's saved position on top of positions for the next pass.
                    if(children == null || position >= children.length){
                        stack.pop();
                        continue;
                    }
                    // The advanced position is pushed back before descending, so the walk resumes
                    // after this child when it returns.
                    positions.push(position);
                    final Category2 child = children[position];
                    if(index.get(child.id) == null){
                        index.put(child.id, child);
                        stack.push(child);
                        // Restarts the outer loop, which pushes a fresh -1 for the child just
                        // pushed, descending one level.
                        continue pushStack;
                    }
                }
                // Reached only when the inner loop has emptied the stack, meaning the tree under
                // this root is done.
                break;
            }
        }
        return index;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public boolean equals(final Object other){
        final Category2 cat;
        // Equality rests on id alone. Name, children and every other field are ignored.
        return this == other || other instanceof Category2 && (cat = (Category2) other).id == this.id;
    }

    @Override
    public int hashCode(){
        // Folds the 64-bit id into an int the way Long.hashCode does, plus a constant, which stays
        // consistent with equals.
        return 37 + (int)(this.id ^ (this.id >>> 32));
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags){
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeLong(parentId);
        dest.writeString(description);
        dest.writeLong(displayOrder);
        dest.writeInt(assetCount);
        dest.writeTypedArray(ratings, flags);
        // Attributes are written as an array of pairs and rebuilt into a map on read through
        // NameValuePair's helpers.
        dest.writeTypedArray(NameValuePair.toArray(attributes), flags);
        // Children are written recursively through Category2.CREATOR, so the whole subtree travels
        // with the node.
        dest.writeTypedArray(children, flags);
    }

    public static final Parcelable.Creator<Category2> CREATOR = new Parcelable.Creator<Category2>(){
        @Override
        public Category2 createFromParcel(final Parcel source){
            return new Category2(source);
        }
        @Override
        public Category2[] newArray(final int size){
            return new Category2[size];
        }
    };

    /**
     * Reads the fields in the same order writeToParcel writes them, including the nested children
     * array.
     */
    private Category2(final Parcel source){
        this.id = source.readLong();
        this.name = source.readString();
        this.type = source.readString();
        this.parentId = source.readLong();
        this.description = source.readString();
        this.displayOrder = source.readLong();
        this.assetCount = source.readInt();
        this.ratings = source.createTypedArray(RatingInfo.CREATOR);
        this.attributes = NameValuePair.fromArray(source.createTypedArray(NameValuePair.CREATOR));
        this.children = source.createTypedArray(Category2.CREATOR);
    }
}
