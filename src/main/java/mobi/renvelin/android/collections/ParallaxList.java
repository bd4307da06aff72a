/*
 * Keeps a size-capped list of keyed values: an ArrayList holds the order and a HashMap maps each
 * element's getKey() to the element, so lookups work by position or by key. add, set, remove and
 * the bulk methods keep both in step, evicting or trimming when the cap is passed. update merges a
 * value into the stored element with the same key and re-sorts the list in descending order.
 */
package mobi.renvelin.android.collections;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;
import java.util.Spliterator;
import java.util.function.UnaryOperator;

public class ParallaxList<E extends ParallaxList.ParallaxValue> implements List<E> {

    private static final int DEFAULT_MAX_SIZE = 100;

    /**
     * Holds one element per key: adding a second element with an equal key replaces the map entry
     * while both elements stay in the list.
     */
    private final HashMap<Object, E> map = new HashMap<>();
    private final ArrayList<E> list;

    private int maxSize;

    public ParallaxList(int maxSize) {
        this.maxSize = maxSize;
        this.list = new ArrayList<>(maxSize);
    }

    public ParallaxList() {
        this(DEFAULT_MAX_SIZE);
    }

    /**
     * Null here means the key is absent, because addKey never puts a null element into the map.
     */
    public E getByKey(Object key) {
        if(map.containsKey(key)) {
            return map.get(key);
        }
        return null;
    }

    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        return list.iterator();
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public boolean add(E o) {
        // Evicts oldest first: with maxSize 3 and [a, b, c], add(d) drops a, leaving [b, c, d].
        while(list.size() >= maxSize) {
            // The key goes first, while the element is still readable at index 0.
            removeKey(list.get(0));
            list.remove(0);
        }

        addKey(o);
        return list.add(o);
    }

    @Override
    public boolean remove(Object o) {
        boolean result = list.remove(o);
        if(result) {
            removeKey((E)o);
        }
        return result;
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> c) {
        boolean result = list.addAll(c);

        for(E value: c) {
            addKey(value);
        }

        // Trims from the front, so the newest elements survive: with maxSize 100 and 98 elements,
        // adding 5 drops the first 3.
        trimToMaxSize(false);
        return result;
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends E> c) {
        boolean result = list.addAll(index, c);

        for(E value: c) {
            addKey(value);
        }

        // Trims from the end instead, dropping the elements that the insertion pushed past the
        // cap.
        trimToMaxSize(true);
        return result;
    }

    @Override
    public void replaceAll(UnaryOperator<E> operator) {
        list.replaceAll(operator);

        // Replaced elements may carry different keys, so the map is rebuilt from the list before
        // trimming.
        remapList();
        trimToMaxSize(true);
    }

    @Override
    public void sort(Comparator<? super E> c) {
        list.sort(c);
    }

    @Override
    public void clear() {
        map.clear();
        list.clear();
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public E set(int index, E element) {
        removeKey(list.get(index));
        addKey(element);
        return list.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        // end is the size before eviction, so an append still appends: with maxSize 3 and [a, b,
        // c], add(3, d) evicts c, index 3 is then past the end, so d goes to index 2, giving [a,
        // b, d].
        int end = list.size();
        while(list.size() >= maxSize) {
            map.remove(list.get(list.size() - 1).getKey());
            list.remove(list.size() - 1);
        }

        addKey(element);
        list.add(index == end ? list.size() : index, element);
    }

    @Override
    public E remove(int index) {
        removeKey(list.get(index));
        return list.remove(index);
    }

    /**
     * Removes by key rather than by equality: finds the stored element with e's key, drops it from
     * both structures and returns its former index, or -1 when the key is absent or that element
     * is not in the list.
     */
    public int remove(E e) {
        E v = map.get(e.getKey());
        if (v == null) {
            return -1;
        }

        int idx = list.indexOf(v);
        if(idx == -1) {
            return -1;
        }

        removeKey(v);
        list.remove(idx);

        return idx;
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @NonNull
    @Override
    public ListIterator<E> listIterator() {
        return list.listIterator();
    }

    @NonNull
    @Override
    public ListIterator<E> listIterator(int index) {
        return list.listIterator(index);
    }

    @NonNull
    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        return list.subList(fromIndex, toIndex);
    }

    @Override
    public Spliterator<E> spliterator() {
        return list.spliterator();
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> c) {
        boolean result = list.retainAll(c);
        if(result) {
            remapList();
        }
        return result;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        boolean result = list.removeAll(c);
        if(result) {
            remapList();
        }
        return result;
    }

    @Override
    public boolean containsAll(@NonNull Collection c) {
        return list.containsAll(c);
    }

    @NonNull
    @Override
    public <T> T[] toArray(@NonNull T[] a) {
        return list.toArray(a);
    }

    /**
     * When two elements share a key, the later one in list order ends up in the map.
     */
    private void remapList() {
        map.clear();
        for(E value: list) {
            addKey(value);
        }
    }

    private void addKey(E o) {
        if(o == null) {
            return;
        }

        map.put(o.getKey(), o);
    }

    private void removeKey(E k) {
        if(k == null) {
            return;
        }

        map.remove(k.getKey());
    }

    public Set<Object> getKeys() {
        return map.keySet();
    }

    /**
     * Returns null when v's key is absent, {index} when the stored element compared equal to v,
     * and otherwise re-sorts descending and returns {old index, new index}, e.g. {4, 1} when the
     * merged element moves up three places.
     */
    public int[] update(E v) {
        E value;
        if (!map.containsKey(v.getKey())) {
            return null;
        }

        value = map.get(v.getKey());

        // Compared before update changes the stored element, so this reflects whether v differs
        // from its old state.
        int compare = value.compareTo(v);
        value.update(v);

        int from, to;
        from = indexOf(value);

        if (compare == 0) {
            return new int[]{from};
        }

        if (list.size() > 1) {
            // descending order
            Collections.sort(list, (value1, value2) -> value2.compareTo(value1));
        }

        to = indexOf(value);
        return new int[]{from, to};
    }

    public int getIndexOfKey(Object k) {
        if (!map.containsKey(k)) {
            return -1;
        }

        E v = map.get(k);
        return list.indexOf(v);
    }

    /**
     * remove_last picks the tail, otherwise the head, until size is at most maxSize.
     */
    private void trimToMaxSize(boolean remove_last) {
        while(list.size() > maxSize) {
            int idx = remove_last ? list.size() - 1 : 0;
            removeKey(list.get(idx));
            list.remove(idx);
        }
    }

    /**
     * Supplies the key the map uses, an in-place merge that update calls, and the ordering that
     * update sorts by.
     */
    public interface ParallaxValue<K, E> extends Comparable<E> {
        K getKey();
        void update(E v);
    }
}
