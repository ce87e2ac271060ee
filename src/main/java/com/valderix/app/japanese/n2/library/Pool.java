package com.valderix.app.japanese.n2.library;

import java.util.ArrayList;

/**
 * Keeps freed objects for reuse, so that lists which are refilled often do not allocate anew.
 */
public class Pool<T> {
	
	public interface PoolObjectFactory<T> {
		public T createObject();
	}
	
	private final ArrayList<T> freeObjects;
	private final PoolObjectFactory<T> factory;
	private final int maxSize;
	
	public Pool(PoolObjectFactory<T> factory, int maxSize) {
		this.factory = factory;
		this.maxSize = maxSize;
		this.freeObjects = new ArrayList<T>(maxSize);
	}
	
	/**
	 * A freed object when there is one, else a new one from the factory.
	 */
	public T newObject() {
		if (freeObjects.isEmpty()) {
			return factory.createObject();
		}
		return freeObjects.remove(freeObjects.size() - 1);
	}
	
	/**
	 * The object is kept for reuse while fewer than maxSize are free; past that it is dropped.
	 */
	public void free(T object) {
		if (freeObjects.size() < maxSize) {
			freeObjects.add(object);
		}
	}
}
