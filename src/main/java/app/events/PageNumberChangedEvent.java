package app.events;

/**
 * Posted when the shown page of results changes; carries the new page.
 */
public class PageNumberChangedEvent {
    private final int pageNumber;

    public PageNumberChangedEvent(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() {
        return pageNumber;
    }
}
