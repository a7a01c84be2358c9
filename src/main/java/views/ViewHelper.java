package views;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
