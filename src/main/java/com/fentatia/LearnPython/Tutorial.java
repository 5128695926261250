package com.fentatia.LearnPython;

/**
 * One row of a list: its title, the asset page it links, its one-based number as text and whether
 * it was read when the list was built.
 */
public class Tutorial {
    private String topic;
    private String link;
    private String count;
    private boolean isreaded;

    public Tutorial(String topic, String link, String count, boolean isreaded) {
        this.topic = topic;
        this.link = link;
        this.count = count;
        this.isreaded = isreaded;
    }

    public String getTopic() {
        return topic;
    }

    public String getLink() {
        return link;
    }

    public String getCount() {
        return count;
    }

    public boolean getIsreaded() {
        return isreaded;
    }
}
