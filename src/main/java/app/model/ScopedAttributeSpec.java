/*
 * Collects a name, a numeric value and a scope per attribute, and converts an array of them, in
 * order, into a framework ScopedAttributeVector.
 */
package app.model;

import com.alvavia.mint.console.framework.core.Scope;
import com.alvavia.mint.console.framework.core.ScopedAttribute;
import com.alvavia.mint.console.framework.core.ScopedAttributeVector;

public final class ScopedAttributeSpec {

    private final String name;
    private final String value;
    private final Scope scope;

    /**
     * The Long is unboxed for Long.toString, so 7 becomes "7" and a null value throws
     * NullPointerException.
     */
    public ScopedAttributeSpec(String name, Long value, Scope scope) {
        this.name = name;
        this.value = Long.toString(value);
        this.scope = scope;
    }

    public static ScopedAttributeVector toScopedAttributes(ScopedAttributeSpec[] attributes) {
        ScopedAttributeVector output = new ScopedAttributeVector();
        for (ScopedAttributeSpec spec : attributes) {
            output.add(new ScopedAttribute(spec.name, spec.value, spec.scope));
        }
        return output;
    }
}
