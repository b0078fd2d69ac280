/* Stand-in for MultiType 3's Items (me.drakeet.multitype): the mixed-type item list. */
package me.drakeet.multitype;

import java.util.ArrayList;

public class Items extends ArrayList<Object> {
}
