// Stand-in for the UCP push SDK's log line builder: "key":"value" pairs, then a comment.
package com.zaltatec.studio.sdk.log_file;

public class OptVarString {
    public final String outputLine;

    private OptVarString(String outputLine) {
        this.outputLine = outputLine;
    }

    public static class Builder {
        private final StringBuilder line = new StringBuilder();

        private Builder separate() {
            if (line.length() > 0) line.append(", ");
            return this;
        }

        /** The authorization header is written as authorization=value, every other tag as "key":"value". */
        public Builder addTag(OptVar key, String value) {
            separate();
            if (key == OptVar.authorization) {
                line.append("authorization=").append(value);
            } else {
                line.append('"').append(key.name()).append("\":\"").append(value).append('"');
            }
            return this;
        }

        public Builder addComment(String comment) {
            separate().line.append(comment);
            return this;
        }

        public OptVarString build() {
            return new OptVarString(line.toString());
        }
    }
}
