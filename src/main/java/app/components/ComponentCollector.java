/*
 * Copies a registrar's components into a new list in their original order, replacing each named
 * component with one whose factory opens a ComponentTrace section before delegating creation and
 * closes it afterwards. Components with a null name are added unchanged.
 */
package app.components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ComponentCollector implements ComponentRegistrarProcessor {
    public ComponentCollector() {
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        Iterator<Component<?>> it = componentRegistrar.getComponents().iterator();
        while (it.hasNext()) {
            Component next = it.next();
            String componentIdentifier = next.getName();
            // Named components get a factory that wraps their creation in a trace section.
            if (componentIdentifier != null) {
                // Captured before next is reassigned, so the wrapper delegates to the unwrapped
                // factory rather than calling itself.
                Component original = next;
                next = next.withFactory(new ComponentFactory() {
                    @Override
                    public Object create(ComponentContainer container) {
                        // begin runs before the delegate's create and end sits in finally, so the
                        // pair stays matched even when creation throws.
                        try {
                            ComponentTrace.begin(componentIdentifier);
                            return original.getFactory().create(container);
                        } finally {
                            ComponentTrace.end();
                        }
                    }
                });
            }
            arrayList.add(next);
        }
        return arrayList;
    }
}
