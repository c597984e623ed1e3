// Stands in for the item click listener of a marquee (flipping text) library, under its obfuscated name
// d.k.a.a.b_2 (OnItemClickListener<V, E>.onItemClickListener = a), which no registry here serves.
package d.k.a.a;

import android.view.View;

public interface b_2<V extends View, E> {
    void a(V view, E data, int position);
}
