package app.ids;

// Raw map styles PolygonMapRenderer loads; the numbers are those of ResourceType13Ids.
public abstract class ResourceIdsEpsilon {
    public static final int firstResourceId = ResourceType13Ids.firstResourceId;
    public static final int secondResourceId = ResourceType13Ids.secondResourceId;
}
