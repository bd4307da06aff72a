package mobi.renvelin.android.model.entities.news;

import com.google.gson.annotations.SerializedName;

/**
 * A news comment; level 1 comments have level 2 replies whose parent_id is the comment's id.
 */
public class Comment implements Comparable<Comment> {

    public Integer id;
    public Integer level;
    @SerializedName("parent_id")
    public Integer parentId;
    @SerializedName("user_id")
    public Integer userId;
    @SerializedName("author")
    public String author;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("content")
    public String content;
    @SerializedName("created_at")
    public Long createdAt;

    /** Number of replies, set when the list is flattened. */
    public transient int childSize;
    /** Index in the flattened list. */
    public transient int position;

    public int getId() {
        return id == null ? 0 : id;
    }

    public String getContent() {
        return content;
    }

    public String getAuthor() {
        return author;
    }

    /**
     * The author's name, shown above a reply to this comment.
     */
    public String getName() {
        return author;
    }

    /**
     * A first-level comment, not a reply.
     */
    public boolean isRoot() {
        return level == null || level == 1;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreatedAt() {
        return createdAt == null ? 0 : createdAt;
    }

    /**
     * Oldest first, then by id.
     */
    @Override
    public int compareTo(Comment o) {
        int byTime = Long.compare(getCreatedAt(), o.getCreatedAt());
        return byTime != 0 ? byTime : Integer.compare(getId(), o.getId());
    }
}
