// Stand-in for the GitLive Firebase SDK's entry point (its Android artifacts are not served by any registry here).
package dev.gitlive.firebase

object Firebase
