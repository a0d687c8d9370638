/*
 * Defines protobuf-lite extensions on Kotlin metadata messages and registers them together. Each
 * extension binds a containing message type, a field number, a wire type and a Java class. Most
 * are repeated, unpacked ProtoBuf$Annotation lists, and two are singular. Class initialization
 * guarantees the static initializer has finished before registerAllExtensions reads the fields. A
 * parser decodes these fields as typed extensions only when it is given a registry they were added
 * to.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Annotation;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Class;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Constructor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$EnumEntry;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Function;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Package;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Property;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$Type;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$TypeParameter;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf$ValueParameter;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.WireFormat;

public abstract class MetadataExtensionRegistrar {
    /**
     * Blank finals assigned once in the static block below. The eleven declared here plus
     * packageAnnotation make up the twelve that registerAllExtensions adds.
     */
    public static final GeneratedMessageLite.GeneratedExtension classAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension constructorAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension functionAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension propertyAnnotation;
    /**
     * ProtoBuf$Property carries four of these extensions, at field numbers 150, 151, 152 and 153.
     * Numbers must differ within one containing type, but the same number may reappear on another
     * type.
     */
    public static final GeneratedMessageLite.GeneratedExtension propertyAnnotation152;
    public static final GeneratedMessageLite.GeneratedExtension propertyAnnotation153;
    public static final GeneratedMessageLite.GeneratedExtension propertyArgumentValue;
    public static final GeneratedMessageLite.GeneratedExtension enumEntryAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension valueParameterAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension typeAnnotation;
    public static final GeneratedMessageLite.GeneratedExtension typeParameterAnnotation;

    /**
     * Singular INT32 extension on ProtoBuf$Package at field 151, with default 0 and no message
     * prototype or enum map. It is initialized inline, which runs before the static block because
     * of textual order.
     */
    public static final GeneratedMessageLite.GeneratedExtension packageAnnotation = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf$Package.getDefaultInstance(), 0, null, null, 151, WireFormat.FieldType.INT32, Integer.class);

    static {
        ProtoBuf$Class classDefault = ProtoBuf$Class.getDefaultInstance();
        ProtoBuf$Annotation annotationDefault = ProtoBuf$Annotation.getDefaultInstance();
        // Every repeated extension here passes isPacked false and a null enum map, so each
        // annotation is stored as its own length-delimited element.
        WireFormat.FieldType fieldType = WireFormat.FieldType.MESSAGE;
        classAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(classDefault, annotationDefault, null, 150, fieldType, false, ProtoBuf$Annotation.class);
        constructorAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Constructor.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType, false, ProtoBuf$Annotation.class);
        functionAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Function.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType, false, ProtoBuf$Annotation.class);
        ProtoBuf$Property propertyDefault = ProtoBuf$Property.getDefaultInstance();
        ProtoBuf$Annotation propertyAnnotationDefault = ProtoBuf$Annotation.getDefaultInstance();
        WireFormat.FieldType fieldType2 = WireFormat.FieldType.MESSAGE;
        propertyAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(propertyDefault, propertyAnnotationDefault, null, 150, fieldType2, false, ProtoBuf$Annotation.class);
        propertyAnnotation152 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Property.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 152, fieldType2, false, ProtoBuf$Annotation.class);
        propertyAnnotation153 = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Property.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 153, fieldType2, false, ProtoBuf$Annotation.class);
        // Singular message extension. The Value default instance serves as both the default value
        // and the parsing prototype. Field 151 here does not clash with the Package extension
        // because the containing types differ.
        propertyArgumentValue = GeneratedMessageLite.newSingularGeneratedExtension(ProtoBuf$Property.getDefaultInstance(), ProtoBuf$Annotation.Argument.Value.getDefaultInstance(), ProtoBuf$Annotation.Argument.Value.getDefaultInstance(), null, 151, WireFormat.FieldType.MESSAGE, ProtoBuf$Annotation.Argument.Value.class);
        enumEntryAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$EnumEntry.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, WireFormat.FieldType.MESSAGE, false, ProtoBuf$Annotation.class);
        valueParameterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$ValueParameter.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType2, false, ProtoBuf$Annotation.class);
        typeAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$Type.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType2, false, ProtoBuf$Annotation.class);
        typeParameterAnnotation = GeneratedMessageLite.newRepeatedGeneratedExtension(ProtoBuf$TypeParameter.getDefaultInstance(), ProtoBuf$Annotation.getDefaultInstance(), null, 150, fieldType2, false, ProtoBuf$Annotation.class);
    }

    /**
     * Adds every extension defined above to the given registry. A field left out would not be
     * decoded as that extension when metadata is parsed with this registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        registry.add(packageAnnotation);
        registry.add(classAnnotation);
        registry.add(constructorAnnotation);
        registry.add(functionAnnotation);
        registry.add(propertyAnnotation);
        registry.add(propertyAnnotation152);
        registry.add(propertyAnnotation153);
        registry.add(propertyArgumentValue);
        registry.add(enumEntryAnnotation);
        registry.add(valueParameterAnnotation);
        registry.add(typeAnnotation);
        registry.add(typeParameterAnnotation);
    }
}
