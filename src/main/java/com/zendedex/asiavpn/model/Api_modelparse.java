/*
 * An ArrayList of api_model records, with typed overloads for lookup and removal. Each Object
 * override returns false or -1 at once for a non-null argument that is not an api_model. Otherwise
 * it casts the argument and hands off to the typed overload, which calls the plain ArrayList
 * method.
 */
package com.zendedex.asiavpn.model;

import java.util.ArrayList;

public final class Api_modelparse extends ArrayList<api_model> {

    /**
     * getResponse returns this field, not the list's own elements.
     */
    private ArrayList<api_model> response;

    public final ArrayList<api_model> getResponse() {
        return this.response;
    }

    public boolean contains(api_model api_model) {
        return super.contains(api_model);
    }

    // null is passed on to the typed overload; other foreign types never match
    @Override
    public final boolean contains(Object obj) {
        if (obj != null && !(obj instanceof api_model)) {
            return false;
        }
        return contains((api_model) obj);
    }

    @Override
    public final int size() {
       // getSize calls super.size() rather than size(), which keeps this override from calling
       // itself.
       return getSize();
    }

    public final api_model removeAtIndex(int i) {
        return removeAt(i);
    }

    public int indexOf(api_model api_model) {
        return super.indexOf(api_model);
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj != null && !(obj instanceof api_model)) {
            return -1;
        }
        return indexOf((api_model) obj);
    }

    public int lastIndexOf(api_model api_model) {
        return super.lastIndexOf(api_model);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj != null && !(obj instanceof api_model)) {
            return -1;
        }
        return lastIndexOf((api_model) obj);
    }

    public boolean remove(api_model api_model) {
        return super.remove(api_model);
    }

    @Override
    public final boolean remove(Object obj) {
        if (obj != null && !(obj instanceof api_model)) {
            return false;
        }
        return remove((api_model) obj);
    }

    public int getSize() {
        return super.size();
    }

    /**
     * i is an int, so super.remove picks the index overload, not remove(Object). An index outside
     * 0..size-1 throws IndexOutOfBoundsException.
     */
    public api_model removeAt(int i) {
        return super.remove(i);
    }
}
