package backend

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The backend stand-in's data, in memory: named tables of JSON rows ("users", "banners", ...) and named single
 * values ("agreementVersion", ...), seeded from `seed.json` and every other `*.json` in the folder of this package
 * (a top-level array is a table, rows of tables of one name are joined; anything else is a value). Rows are Gson
 * JsonObjects, so an area adds fields and tables in its seed file without changing this class. All members lock
 * the store; rows handed out are the stored ones (change them inside [update]).
 */
class Store(seeds: List<JsonObject>) {
    private val tables = LinkedHashMap<String, MutableList<JsonObject>>()
    private val values = LinkedHashMap<String, JsonElement>()

    init {
        for (seed in seeds) {
            for ((name, value) in seed.entrySet()) {
                if (value.isJsonArray) {
                    tables.getOrPut(name) { mutableListOf() }.addAll(value.asJsonArray.map { it.asJsonObject })
                } else {
                    values[name] = value
                }
            }
        }
    }

    @Synchronized
    fun rows(table: String): List<JsonObject> = tables[table].orEmpty().toList()

    @Synchronized
    fun rows(table: String, where: (JsonObject) -> Boolean): List<JsonObject> = tables[table].orEmpty().filter(where)

    /** The first row of [table] whose [field] equals [value] (compared as text). */
    @Synchronized
    fun find(table: String, field: String, value: Any): JsonObject? =
        tables[table].orEmpty().firstOrNull { it.text(field) == value.toString() }

    /** Adds [row] to [table]; a row without "id" gets the next free one. Returns the stored row. */
    @Synchronized
    fun insert(table: String, row: JsonObject): JsonObject {
        val list = tables.getOrPut(table) { mutableListOf() }
        if (!row.has("id")) {
            row.addProperty("id", (list.mapNotNull { it.text("id")?.toLongOrNull() }.maxOrNull() ?: 0L) + 1)
        }
        list.add(row)
        return row
    }

    /** Adds [row] (any object, turned into JSON with Gson) to [table]. */
    fun insert(table: String, row: Any): JsonObject = insert(table, gson.toJsonTree(row).asJsonObject)

    /** Runs [change] on the first row of [table] whose [field] equals [value]; returns that row or null. */
    @Synchronized
    fun update(table: String, field: String, value: Any, change: (JsonObject) -> Unit): JsonObject? =
        find(table, field, value)?.also(change)

    /** Removes the rows of [table] that [where] picks; returns how many. */
    @Synchronized
    fun remove(table: String, where: (JsonObject) -> Boolean): Int {
        val list = tables[table] ?: return 0
        val before = list.size
        list.removeAll(where)
        return before - list.size
    }

    @Synchronized
    fun value(name: String): JsonElement? = values[name]

    @Synchronized
    fun text(name: String): String? = values[name]?.takeUnless { it.isJsonNull }?.asString

    @Synchronized
    fun set(name: String, value: Any?) {
        values[name] = gson.toJsonTree(value)
    }

    companion object {
        private val gson = Gson()

        /** A store seeded from the JSON files of this package's folder on the class path, seed.json first. */
        fun seeded(): Store {
            val dir = Store::class.java.name.substringBeforeLast('.').replace('.', '/')
            val loader = Store::class.java.classLoader
            val names = packageFiles()
            val files = names.filter { it.endsWith(".json") }.sortedBy { if (it == "seed.json") "" else it }
            return Store(files.map { name ->
                val text = checkNotNull(loader.getResourceAsStream("$dir/$name")).use { it.readBytes().toString(Charsets.UTF_8) }
                JsonParser.parseString(text).asJsonObject
            })
        }
    }
}

/** A field of a row as text (null when absent or JSON null). */
fun JsonObject.text(field: String): String? = get(field)?.takeUnless { it.isJsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else it.toString()
}
