/*
 * A queue of QueuedEvent values kept in a LinkedList. Every Queue and Collection method except add
 * is passed straight to that list. add appends events of any kind other than 3 at the tail. A
 * kind-3 event is run through the existing kind-3 entries so that, when they are already ordered,
 * they stay in descending priority with ties in ascending order(). offer and addAll append
 * directly and skip this ordering.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Queue;

public final class PriorityEventQueue extends DelegatingBase implements Queue, Collection {
    /**
     * The backing list; getDelegate hands out this same instance, so writes made through it also
     * bypass add's ordering.
     */
    public final LinkedList items = new LinkedList();

    public PriorityEventQueue() {
        super((byte) 25);
    }

    @Override
    public final Object getDelegate() {
        return this.items;
    }

    @Override
    public final boolean add(Object obj) {
        // The cast throws ClassCastException for anything that is not a QueuedEvent.
        QueuedEvent event = (QueuedEvent) obj;
        if (event.kind == 3) {
            // A kind-3 event takes the place of the first lower-ranked one, which is carried further back
            ListIterator iterator = this.items.listIterator();
            while (iterator.hasNext()) {
                QueuedEvent current = (QueuedEvent) iterator.next();
                if (current.kind == 3) {
                    double currentPriority = current.priority;
                    double eventPriority = event.priority;
                    // Example: kind-3 priorities [5, 2] and a new event of priority 3. 5 is not
                    // lower, but 2 is, so 3 takes its slot and 2 is carried on and appended,
                    // giving [5, 3, 2]. Entries of other kinds are stepped over and keep their
                    // places.
                    if (currentPriority < eventPriority || (currentPriority == eventPriority && current.order() > event.order())) {
                        iterator.set(event);
                        event = current;
                    }
                }
            }
            this.items.add(event);
            return true;
        }
        this.items.add(event);
        return true;
    }

    @Override
    public final boolean addAll(Collection elements) {
        return this.items.addAll(elements);
    }

    @Override
    public final void clear() {
        this.items.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.items.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        return this.items.containsAll(elements);
    }

    @Override
    public final Object element() {
        return this.items.element();
    }

    @Override
    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.items.iterator();
    }

    @Override
    public final boolean offer(Object obj) {
        return this.items.offer(obj);
    }

    @Override
    public final Object peek() {
        return this.items.peek();
    }

    @Override
    public final Object poll() {
        return this.items.poll();
    }

    @Override
    public final Object remove() {
        return this.items.remove();
    }

    @Override
    public final boolean remove(Object obj) {
        return this.items.remove(obj);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        return this.items.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        return this.items.retainAll(elements);
    }

    @Override
    public final int size() {
        return this.items.size();
    }

    @Override
    public final Object[] toArray() {
        return this.items.toArray();
    }

    @Override
    public final Object[] toArray(Object[] array) {
        return this.items.toArray(array);
    }
}
