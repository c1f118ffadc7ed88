// Stand-in for the Facebook SDK's GameRequestContent: message, recipients and action of a game
// request, built with its Builder.
package com.facebook.share.model;

public final class GameRequestContent {

    public enum ActionType {
        SEND
    }

    private final String message;
    private final String to;
    private final ActionType actionType;
    /**
     * These two are kept, but unlike the SDK's getActionType and getObjectId, this stub has no
     * getter for either.
     */
    private final String objectId;

    private GameRequestContent(Builder builder) {
        message = builder.message;
        to = builder.to;
        actionType = builder.actionType;
        objectId = builder.objectId;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Comma-separated recipient ids, or null.
     */
    public String getTo() {
        return to;
    }

    public static class Builder {
        private String message;
        private String to;
        private ActionType actionType;
        private String objectId;

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTo(String to) {
            this.to = to;
            return this;
        }

        public Builder setActionType(ActionType actionType) {
            this.actionType = actionType;
            return this;
        }

        public Builder setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public GameRequestContent build() {
            return new GameRequestContent(this);
        }
    }
}
