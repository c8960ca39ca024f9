// Stand-in for androidx.databinding:databinding-runtime (no registry serves it):
// the marker the generated binding classes put on their variables.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Bindable {
}
