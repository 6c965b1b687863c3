/*
 * Fixed-capacity LIFO stack of weak references used as a small object pool. put pushes into slot
 * curPointer + 1 and refuses once every slot is filled; get pops the top slot and clears it.
 * Because entries are weak, get can return null while the pool is not empty if the object was
 * garbage-collected, so callers must handle null and create a fresh object.
 */
package com.garrilix.hualu.view;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

public final class SimpleWeakObjectPool<T> {
    private int size;
    private WeakReference<T>[] objsPool;
    /**
     * Index of the top filled slot; -1 means the pool is empty.
     */
    private int curPointer = -1;

    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    /**
     * 默认有5个大小池子
     */
    public SimpleWeakObjectPool() {
        this(5);
    }

    /**
     * 取出栈顶的对象
     *
     * @return <T>
     */
    public synchronized T get() {
        if (curPointer != -1 && curPointer <= objsPool.length) {
            T obj = objsPool[curPointer].get();
            objsPool[curPointer] = null;
            curPointer--;
            return obj;
        }
        return null;
    }

    public synchronized boolean put(T t) {
        if (curPointer != -1) {
            // With the default capacity 5, the fifth put leaves curPointer at 4, so a sixth put
            // returns false and the object is not stored.
            if (curPointer >= objsPool.length - 1) {
                return false;
            }
        }
        curPointer++;
        objsPool[curPointer] = new WeakReference<T>(t);
        return true;
    }

    /**
     * 清空所有的池子
     */
    public void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Returns the capacity (array length), not the number of stored objects.
     */
    public int size() {
        if (objsPool == null) {
            return 0;
        }
        return objsPool.length;
    }
}
