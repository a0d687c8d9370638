// Stand-in for the Google Maps renderer of Google Play services, which no registry here serves.
// The served Maps SDK (play-services-maps) loads com.google.android.gms.maps.internal.CreatorImpl
// from the Play services package at run time; on this host that package's class loader is the
// app's, so the SDK finds this class and everything above it (SupportMapFragment, GoogleMap,
// Marker, Projection, CameraUpdateFactory ...) is the served code.
//
// It draws no tiles. It keeps the camera (Web Mercator over the map view's size), answers the
// SDK's camera update, projection and shape calls, and tells the SDK's listeners what happened:
// each visible marker stands on the map view as a small view (a tap on it is a marker click), a
// drag on the map moves the camera (a gesture), and every camera change ends in "camera idle".
// Any other call answers a default.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Binder;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

public class CreatorImpl extends Binder {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public IInterface queryLocalInterface(String descriptor) {
        return (IInterface) proxy(zzf.class, (p, m, a) -> {
            switch (m.getName()) {
                case "zzd": // renderer type: LATEST
                    return 2;
                case "zze": // CameraUpdateFactory's delegate: an update is a change of the camera
                    return proxy(ICameraUpdateFactoryDelegate.class, (q, n, b) -> ObjectWrapper.wrap(cameraUpdate(n.getName(), b)));
                case "zzj": // BitmapDescriptorFactory's delegate: a descriptor holds its bitmap, if any
                    // Only a call whose first argument is a Bitmap yields an image; descriptors
                    // such as the default marker or one made from a resource come out empty, so
                    // those markers draw no picture, unlike Google Maps.
                    return proxy(com.google.android.gms.internal.maps.zzk.class, (q, n, b) ->
                            ObjectWrapper.wrap(b != null && b[0] instanceof Bitmap ? b[0] : null));
                case "zzf": // a SupportMapFragment's delegate
                    return new MapHolder().fragmentDelegate();
                case "zzh": // a SupportStreetViewPanoramaFragment's delegate: a plain view (no imagery)
                    return proxy(IStreetViewPanoramaFragmentDelegate.class, (q, n, b) -> !n.getName().equals("onCreateView") ? fallback(q, n)
                            : ObjectWrapper.wrap(new View(((LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) b[0])).getContext())));
                default:
                    return fallback(p, m);
            }
        });
    }

    /** A camera update: the new position, given the current one and the map view's size. */
    interface Update {
        CameraPosition apply(CameraPosition now, MapHolder map);
    }

    private static Update cameraUpdate(String name, Object[] a) {
        switch (name) {
            case "newCameraPosition":
                return (now, map) -> (CameraPosition) a[0];
            case "newLatLng":
                return (now, map) -> new CameraPosition((LatLng) a[0], now.zoom, 0, 0);
            case "newLatLngZoom":
                return (now, map) -> new CameraPosition((LatLng) a[0], (Float) a[1], 0, 0);
            case "newLatLngBounds":
                return (now, map) -> map.fit((LatLngBounds) a[0], map.width(), map.height(), (Integer) a[1]);
            case "newLatLngBoundsWithSize":
                return (now, map) -> map.fit((LatLngBounds) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3]);
            case "zoomTo":
                return (now, map) -> new CameraPosition(now.target, (Float) a[0], 0, 0);
            case "zoomBy":
            case "zoomByWithFocus":
                return (now, map) -> new CameraPosition(now.target, now.zoom + (Float) a[0], 0, 0);
            case "zoomIn":
                return (now, map) -> new CameraPosition(now.target, now.zoom + 1, 0, 0);
            case "zoomOut":
                return (now, map) -> new CameraPosition(now.target, now.zoom - 1, 0, 0);
            case "scrollBy":
                return (now, map) -> map.scrolled((Float) a[0], (Float) a[1]);
            default:
                return (now, map) -> now;
        }
    }

    /** One map: its camera, shapes, listeners and view. */
    static final class MapHolder {
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        final List<Shape> markers = new ArrayList<>();
        final Map<String, Object> listeners = new HashMap<>();
        MapView view;
        Context context;
        IGoogleMapDelegate delegate;

        IMapFragmentDelegate fragmentDelegate() {
            delegate = (IGoogleMapDelegate) proxy(IGoogleMapDelegate.class, this::onMap);
            return (IMapFragmentDelegate) proxy(IMapFragmentDelegate.class, (p, m, a) -> {
                switch (m.getName()) {
                    case "onCreateView":
                        LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                        context = inflater.getContext();
                        view = new MapView(context, this);
                        refresh();
                        return ObjectWrapper.wrap(view);
                    case "getMapAsync":
                        zzat callback = (zzat) a[0];
                        MAIN.post(() -> call(() -> callback.zzb(delegate)));
                        return null;
                    case "getMap":
                        return delegate;
                    case "isReady":
                        return true;
                    default:
                        return fallback(p, m);
                }
            });
        }

        private Object onMap(Object p, Method m, Object[] a) {
            String name = m.getName();
            if (name.startsWith("setOn") || name.equals("setInfoWindowAdapter")) {
                listeners.put(name, a[0]);
                return null;
            }
            switch (name) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                    move(((Update) ObjectWrapper.unwrap((IObjectWrapper) a[0])), null);
                    return null;
                case "animateCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    // The camera jumps to its end position at once, with no animation over time as
                    // Google Maps gives.
                    move(((Update) ObjectWrapper.unwrap((IObjectWrapper) a[0])), (zzd) a[a.length - 1]);
                    return null;
                case "getProjection":
                    return proxy(IProjectionDelegate.class, this::onProjection);
                case "addMarker":
                    Shape marker = new Shape(this, MARKER);
                    MarkerOptions options = (MarkerOptions) a[0];
                    marker.values.put("position", options.getPosition());
                    marker.values.put("icon", options.getIcon() == null ? null : ObjectWrapper.unwrap(options.getIcon().zza()));
                    marker.values.put("visible", options.isVisible());
                    marker.values.put("zIndex", options.getZIndex());
                    marker.values.put("title", options.getTitle());
                    markers.add(marker);
                    refresh();
                    return marker.proxy;
                case "addPolygon":
                    Shape polygon = new Shape(this, POLYGON);
                    polygon.values.put("points", ((PolygonOptions) a[0]).getPoints());
                    return polygon.proxy;
                case "addPolyline":
                    Shape line = new Shape(this, POLYLINE);
                    line.values.put("points", ((PolylineOptions) a[0]).getPoints());
                    return line.proxy;
                case "addTileOverlay":
                    return new Shape(this, TILES).proxy;
                case "clear":
                    markers.clear();
                    refresh();
                    return null;
                case "getMaxZoomLevel":
                    // A fixed value here; in Google Maps the maximum zoom depends on the location
                    // and the map type.
                    return 21f;
                case "getMinZoomLevel":
                    return 2f;
                default:
                    return fallback(p, m);
            }
        }

        private Object onProjection(Object p, Method m, Object[] a) {
            switch (m.getName()) {
                case "toScreenLocation":
                    return ObjectWrapper.wrap(toScreen((LatLng) a[0]));
                case "fromScreenLocation":
                    Point point = (Point) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                    return fromScreen(point.x, point.y);
                case "getVisibleRegion":
                    LatLng farLeft = fromScreen(0, 0);
                    LatLng farRight = fromScreen(width(), 0);
                    LatLng nearLeft = fromScreen(0, height());
                    LatLng nearRight = fromScreen(width(), height());
                    return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
                default:
                    return fallback(p, m);
            }
        }

        /** The camera changes; the listeners hear that it started and, once the main thread is free, that it is idle. */
        void move(Update update, zzd animation) {
            moveTo(update.apply(camera, this), 3);
            if (animation != null) {
                MAIN.post(() -> call(animation::zzb));
            }
        }

        void moveTo(CameraPosition position, int reason) {
            // Bearing and tilt are always reset to 0, so even a newCameraPosition update loses
            // them, unlike Google Maps, which keeps them.
            camera = new CameraPosition(position.target, Math.max(2f, Math.min(21f, position.zoom)), 0, 0);
            refresh();
            zzv started = (zzv) listeners.get("setOnCameraMoveStartedListener");
            if (started != null) {
                call(() -> started.zzb(reason));
            }
            MAIN.post(this::idle);
        }

        void idle() {
            zzp idle = (zzp) listeners.get("setOnCameraIdleListener");
            if (idle != null) {
                call(idle::zzb);
            }
            zzap loaded = (zzap) listeners.remove("setOnMapLoadedCallback");
            if (loaded != null) {
                call(loaded::zzb);
            }
        }

        /** The user taps a marker: the marker click listener hears of it. */
        void click(Shape marker) {
            // Only the listener hears the tap, and its answer is ignored; Google Maps, when no
            // listener consumes the click, also centres the camera on the marker and opens its
            // info window, which does not happen here.
            zzav listener = (zzav) listeners.get("setOnMarkerClickListener");
            if (listener != null) {
                call(() -> listener.zzb((zzaj) marker.proxy));
            }
        }

        int width() {
            // Before layout the size falls back to 480 by 800, so newLatLngBounds without a size
            // succeeds here, whereas Google Maps throws until the map has been laid out.
            return view != null && view.getWidth() > 0 ? view.getWidth() : 480;
        }

        int height() {
            return view != null && view.getHeight() > 0 ? view.getHeight() : 800;
        }

        private double world(float zoom) {
            float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
            return 256 * density * Math.pow(2, zoom);
        }

        private static double x(LatLng l) {
            return (l.longitude + 180) / 360;
        }

        private static double y(LatLng l) {
            double s = Math.sin(Math.toRadians(l.latitude));
            return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
        }

        private static LatLng at(double x, double y) {
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
        }

        Point toScreen(LatLng l) {
            double w = world(camera.zoom);
            return new Point((int) Math.round((x(l) - x(camera.target)) * w + width() / 2.0),
                    (int) Math.round((y(l) - y(camera.target)) * w + height() / 2.0));
        }

        LatLng fromScreen(double px, double py) {
            double w = world(camera.zoom);
            return at(x(camera.target) + (px - width() / 2.0) / w, y(camera.target) + (py - height() / 2.0) / w);
        }

        CameraPosition scrolled(float dx, float dy) {
            return new CameraPosition(fromScreen(width() / 2.0 + dx, height() / 2.0 + dy), camera.zoom, 0, 0);
        }

        CameraPosition fit(LatLngBounds bounds, int w, int h, int padding) {
            if (w - 2 * padding <= 0 || h - 2 * padding <= 0) { // as the SDK says
                throw new IllegalStateException("Error using newLatLngBounds(LatLngBounds, int, int, int): View size is too small after padding is applied.");
            }
            // Bounds that cross the 180° meridian give a negative span, which is clamped to 1e-9,
            // so the fitted zoom comes out huge and moveTo caps it at 21; Google Maps fits such
            // bounds across the meridian.
            double spanX = Math.max(x(bounds.northeast) - x(bounds.southwest), 1e-9);
            double spanY = Math.max(y(bounds.southwest) - y(bounds.northeast), 1e-9);
            double scale = Math.min((w - 2.0 * padding) / spanX, (h - 2.0 * padding) / spanY);
            float zoom = (float) (Math.log(scale / world(0)) / Math.log(2));
            LatLng centre = at((x(bounds.northeast) + x(bounds.southwest)) / 2, (y(bounds.northeast) + y(bounds.southwest)) / 2);
            return new CameraPosition(centre, zoom, 0, 0);
        }

        /** The marker views stand where their markers are on screen. */
        void refresh() {
            if (view == null) {
                return;
            }
            view.removeAllViews();
            for (Shape marker : markers) {
                LatLng position = (LatLng) marker.values.get("position");
                if (position == null || !Boolean.TRUE.equals(marker.values.get("visible"))) {
                    continue;
                }
                Point point = toScreen(position);
                if (point.x < 0 || point.y < 0 || point.x > width() || point.y > height()) {
                    continue;
                }
                // Each pin is a 24 by 24 view with its top-left corner on the marker's point, and
                // the options' anchor is never read; Google Maps anchors a marker by its bottom
                // centre by default and draws a default pin when no icon is set.
                ImageView pin = new ImageView(context);
                Object icon = marker.values.get("icon");
                if (icon instanceof Bitmap) {
                    pin.setImageBitmap((Bitmap) icon);
                }
                pin.setContentDescription((CharSequence) marker.values.get("title"));
                pin.setTag(marker.values.get("tag"));
                pin.setTranslationX(point.x);
                pin.setTranslationY(point.y);
                pin.setOnClickListener(v -> click(marker));
                view.addView(pin, new FrameLayout.LayoutParams(24, 24));
            }
        }
    }

    /** The map's view: the marker views, and a drag that moves the camera. */
    static final class MapView extends FrameLayout {
        private final MapHolder map;
        private float lastX;
        private float lastY;
        private boolean dragged;
        private long lastTap;

        MapView(Context context, MapHolder map) {
            super(context);
            this.map = map;
            setContentDescription("Google Map");
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (changed) {
                post(map::refresh);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only one pointer is followed, so there is no pinch zoom, rotation, tilt or fling,
            // all of which Google Maps' gestures provide.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragged = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragged) {
                        dragged = true;
                        zzv started = (zzv) map.listeners.get("setOnCameraMoveStartedListener");
                        if (started != null) {
                            call(() -> started.zzb(1));
                        }
                    }
                    map.camera = map.scrolled(lastX - event.getX(), lastY - event.getY());
                    map.refresh();
                    break;
                case MotionEvent.ACTION_UP:
                    if (dragged) {
                        map.idle();
                    } else if (event.getEventTime() - lastTap < android.view.ViewConfiguration.getDoubleTapTimeout()) {
                        // A double tap zooms in one level, the tapped point staying under the finger.
                        LatLng at = map.fromScreen(event.getX(), event.getY());
                        map.moveTo(new CameraPosition(MapHolder.at((MapHolder.x(at) + MapHolder.x(map.camera.target)) / 2,
                                (MapHolder.y(at) + MapHolder.y(map.camera.target)) / 2), map.camera.zoom + 1, 0, 0), 1);
                        lastTap = 0;
                    } else {
                        lastTap = event.getEventTime();
                        zzan click = (zzan) map.listeners.get("setOnMapClickListener");
                        if (click != null) {
                            call(() -> click.zzb(map.fromScreen(event.getX(), event.getY())));
                        }
                    }
                    break;
                default:
                    break;
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }
    }

    // Names of the shape delegates' calls, as the SDK's Marker, Polygon, Polyline and TileOverlay make them.
    private static final String[] MARKER = {"com.google.android.gms.internal.maps.zzaj", "zzo", "zzg", "zzE",
            "zzj=position zzi=tag zzf=zIndex zzI=visible zzm=title zzl=snippet zzk=id zzH=shown",
            "zzw=position zzz=tag zzt=icon zzC=zIndex zzB=visible zzA=title zzy=snippet"};
    private static final String[] POLYGON = {"com.google.android.gms.internal.maps.zzao", "zzo", "zzi", "zzB",
            "zzm=points zzj=tag zze=zIndex zzE=visible zzk=id", "zzt=points zzy=tag zzA=zIndex zzz=visible"};
    private static final String[] POLYLINE = {"com.google.android.gms.internal.maps.zzar", "zzp", "zzh", "zzD",
            "zzn=points zzi=tag zze=zIndex zzG=visible zzl=id", "zzw=points zzz=tag zzC=zIndex zzA=visible"};
    private static final String[] TILES = {"com.google.android.gms.internal.maps.zzaw", "zzi", "zzf", "zzn",
            "zze=zIndex zzp=visible zzg=id", "zzm=zIndex zzl=visible"};

    /** A marker, polygon, polyline or tile overlay: its values, kept as the SDK sets and reads them. */
    static final class Shape implements InvocationHandler {
        final Map<String, Object> values = new HashMap<>();
        final Map<String, String> getters = new HashMap<>();
        final Map<String, String> setters = new HashMap<>();
        final String[] kind;
        final MapHolder map;
        final Object proxy;

        Shape(MapHolder map, String[] kind) {
            this.map = map;
            this.kind = kind;
            for (String pair : kind[4].split(" ")) {
                getters.put(pair.split("=")[0], pair.split("=")[1]);
            }
            for (String pair : kind[5].split(" ")) {
                setters.put(pair.split("=")[0], pair.split("=")[1]);
            }
            values.put("visible", true);
            values.put("id", "s" + System.identityHashCode(this));
            try {
                proxy = proxy(Class.forName(kind[0]), this);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Object invoke(Object p, Method m, Object[] a) {
            String name = m.getName();
            if (name.equals(kind[1])) { // remove
                map.markers.remove(this);
                map.refresh();
                return null;
            } else if (name.equals(kind[2])) { // hashCode
                return System.identityHashCode(this);
            } else if (name.equals(kind[3])) { // equals
                return a[0] == p;
            } else if (kind == MARKER && name.equals("zzD")) { // showInfoWindow
                // Only a flag is recorded; no info window is drawn, unlike Google Maps.
                values.put("shown", true);
                return null;
            } else if (kind == MARKER && name.equals("zzn")) { // hideInfoWindow
                values.put("shown", false);
                return null;
            } else if (getters.containsKey(name)) {
                Object value = values.get(getters.get(name));
                return m.getReturnType() == IObjectWrapper.class ? ObjectWrapper.wrap(value)
                        : value == null ? fallback(p, m) : value;
            } else if (setters.containsKey(name)) {
                Object value = a[0] instanceof IObjectWrapper ? ObjectWrapper.unwrap((IObjectWrapper) a[0]) : a[0];
                values.put(setters.get(name), value);
                if (kind == MARKER) {
                    map.refresh();
                }
                return null;
            }
            return fallback(p, m);
        }
    }

    private static Object proxy(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(CreatorImpl.class.getClassLoader(), new Class<?>[] {type}, handler);
    }

    /** The answer to a call the stand-in doesn't serve: nothing, or a default delegate. */
    private static Object fallback(Object proxy, Method m) {
        Class<?> type = m.getReturnType();
        switch (m.getName()) {
            case "asBinder":
                return new Binder();
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "stand-in " + m.getDeclaringClass().getName();
            default:
                break;
        }
        if (m.getName().equals("equals") && m.getParameterCount() == 1) {
            return false;
        }
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == float.class) {
            return 0f;
        } else if (type == long.class) {
            return 0L;
        } else if (type == double.class) {
            return 0d;
        } else if (type == IObjectWrapper.class) {
            return ObjectWrapper.wrap(null);
        } else if (type.isInterface() && IInterface.class.isAssignableFrom(type)) {
            return proxy(type, (p, n, a) -> fallback(p, n));
        }
        return null;
    }

    interface RemoteCall {
        void run() throws android.os.RemoteException;
    }

    private static void call(RemoteCall call) {
        try {
            call.run();
        } catch (android.os.RemoteException e) {
            throw new IllegalStateException(e);
        }
    }
}
