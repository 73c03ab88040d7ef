/*
 * Defines a fixed set of attribute keys for health events as singleton objects grouped under
 * abstract category classes. Each leaf object supplies its key string through the abstract name,
 * and toString returns that name, so the key is what appears wherever an attribute is turned into
 * text. The grouping classes have no name of their own, and the key strings are written out
 * literally rather than built from the nesting: Build.Id yields "app.build_id", not a "build" key.
 * HealthTracker takes maps keyed by these objects, and since no equals is overridden, each key in
 * such a map is matched by its single object instance.
 */
package com.solteza.observability.core.health

/**
 * The class is abstract but not sealed, so further keys can be added by subclassing any open
 * group, and a when over attributes cannot be exhaustive.
 */
abstract class HealthEventAttribute {

    /**
     * Each concrete object overrides this with a constant string, so the value never changes for a
     * given object.
     */
    abstract val name: String
    /**
     * String templates and map printing therefore show the key, so "$attr" for Network.Url.Full
     * gives url.full.
     */
    override fun toString(): String = name

    abstract class System : HealthEventAttribute() {
        abstract class App : System() {
            object Version : App() {
                override val name: String = "app.version"
            }
        }

        abstract class Device : System() {
            object Id : Device() {
                override val name: String = "device.id"
            }
        }

        abstract class User : System() {
            object Id : User() {
                override val name: String = "user.id"
            }
        }

        abstract class Battery : System() {
            object Level : Battery() {
                override val name: String = "battery.level"
            }
        }

        /**
         * Inside System, the simple name Thread refers to this class, not java.lang.Thread, so
         * code nested here that needs the platform thread must fully qualify it.
         */
        abstract class Thread : System() {
            object Id : Thread() {
                override val name: String = "thread.id"
            }

            object Name : Thread() {
                override val name: String = "thread.name"
            }
        }

        abstract class Memory : System() {
            object UsageMb : Memory() {
                override val name: String = "memory.usage.mb"
            }
        }

        abstract class Session : System() {
            object Id : Session() {
                override val name: String = "session.id"
            }
        }

        abstract class Os : System() {
            /**
             * System.Os.Version and the top-level Os.Version give the same "os.version" string but
             * are distinct objects, so one map can hold both as separate entries.
             */
            object Version : Os() {
                override val name: String = "os.version"
            }
        }
    }

    /**
     * Inside HealthEventAttribute, the simple name Exception refers to this class rather than
     * kotlin.Exception, so nested code needing the real exception type must qualify it.
     */
    abstract class Exception : HealthEventAttribute() {

        object Type : Exception() {
            override val name: String = "exception.type"
        }

        object Message : Exception() {
            override val name: String = "exception.message"
        }

        /**
         * This key is separate from Location.Code.Stacktrace, which produces "code.stacktrace"
         * instead.
         */
        object Stacktrace : Exception() {
            override val name: String = "exception.stacktrace"
        }
    }

    /**
     * As with Exception, the name Error here hides kotlin.Error for code declared inside
     * HealthEventAttribute.
     */
    abstract class Error: HealthEventAttribute() {
        object Type : Error() {
            override val name: String = "error.type"
        }

        object Category : Error() {

            override val name: String = "error.category"
        }

        object Id : Error() {
            override val name: String = "error.id"
        }

        object Severity : Error() {
            override val name: String = "error.severity"
        }

        object Component : Error() {
            override val name: String = "error.component"
        }
    }

    abstract class Location: HealthEventAttribute() {

        abstract class Screen : Location() {

            object Name : Screen() {
                override val name: String = "screen.name"
            }
        }

        abstract class Action : Location() {

            object Name : Action() {
                override val name: String = "action.name"
            }
        }

        abstract class Code : Location() {
            object Source : Code() {
                override val name: String = "code.source"
            }

            object Stacktrace : Code() {
                override val name: String = "code.stacktrace"
            }
        }
    }

    abstract class Network : HealthEventAttribute(){

        object Type : Network() {
            override val name: String = "network.type"
        }

        object UserAgent : Network() {
            /**
             * Unlike its siblings, this key is a single word with no dotted prefix.
             */
            override val name: String = "user_agent"
        }

        abstract class Server: Network() {

            object Address : Server() {
                override val name: String = "server.address"
            }

            object Port : Server() {
                override val name: String = "server.port"
            }
        }

        abstract class Url : Network() {

            object Full : Url() {
                override val name: String = "url.full"
            }

            object Scheme : Url() {
                override val name: String = "url.scheme"
            }

            object Path : Url() {
                override val name: String = "url.path"
            }

            object Query : Url() {
                override val name: String = "url.query"
            }

            object Fragment : Url() {
                override val name: String = "url.fragment"
            }

        }

        abstract class Http : Network() {

            abstract class Request : Http() {
                object Method : Request() {
                    /**
                     * The type is left to inference, giving String, the same as the explicitly
                     * typed overrides.
                     */
                    override val name = "http.request.method"
                }
            }

            abstract class Response : Http() {

                object StatusCode : Response() {
                    override val name = "http.response.status_code"
                }

                abstract class Body : Response() {
                    object Size : Body() {
                        override val name = "http.response.body.size"
                    }
                }
            }
        }
    }

    abstract class Service: HealthEventAttribute() {
        object Version : Service() {
            override val name: String = "service.version"
        }
    }

    abstract class Custom : HealthEventAttribute() {

        object DurationMs : Custom() {
            override val name = "duration.ms"
        }

        object RetryCount : Custom() {
            override val name = "retry.count"
        }
    }

    abstract class Build: HealthEventAttribute() {
        object Id : Build() {
            /**
             * The key starts with "app." even though the object sits under Build, not System.App.
             */
            override val name: String = "app.build_id"
        }
    }

    abstract class Crash: HealthEventAttribute() {

        object Id : Crash() {
            /**
             * The key string comes from the constant here, not from the group: it starts with
             * "app." although the object sits under Crash.
             */
            override val name: String = "app.crash.id"
        }
        object Type : Crash() {
            override val name: String = "x5.crash.type"
        }
    }

    abstract class Os : HealthEventAttribute() {
        object Name : Os() {
            override val name: String = "os.name"
        }

        object Version : Os() {
            override val name: String = "os.version"
        }
    }

    abstract class Otel : HealthEventAttribute() {

        /**
         * The key is just as singular as the others; whatever value is stored under it is up to
         * the caller.
         */
        object Attributes : Otel() {
            override val name: String = "otel.attributes"
        }
    }
}
