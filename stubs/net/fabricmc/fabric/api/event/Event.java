// Stand-in for Fabric API.
package net.fabricmc.fabric.api.event;

import java.util.*;

public class Event<T> {
	private List<T> listeners = new ArrayList<>();
	/**
	 * Listeners are only stored; there is no invoker, unlike Fabric API.
	 */
	public void register(T listener) { listeners.add(listener); }
	public List<T> listeners() { return listeners; }
}
