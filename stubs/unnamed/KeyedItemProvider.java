// Stand-in for the UI toolkit's lazy-list item provider with its keys in index order.
package unnamed;

import java.util.List;

public abstract class KeyedItemProvider {
    public final List keyIndexMap;

    protected KeyedItemProvider(List keyIndexMap) {
        this.keyIndexMap = keyIndexMap;
    }

    public abstract int getItemCount();

    public abstract Object getKey(int index);
}
