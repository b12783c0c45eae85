/*
 * Reads from an okio Buffer by working on its segments directly, which the file-level suppression
 * allows. read_utf8_line takes the offset of a newline the caller has already found, drops a
 * carriage return just before it and consumes the terminator. select matches the buffer's leading
 * bytes against the trie of an okio Options set without consuming any bytes. It walks the circular
 * segment list through two kinds of node: scan nodes compare a fixed run of bytes, and select
 * nodes pick one branch for a single byte. When matching stops early, it falls back to the last
 * option fully matched along the path.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package text.buffer

import okio.Buffer
import okio.Options
import okio.Segment

object BufferUtils {

    /**
     * Lowercase hex digits as bytes, indexed by nibble value 0 to 15.
     */
    @JvmField
    val HEX_DIGITS = "0123456789abcdef".toByteArray(Charsets.UTF_8)

    @JvmStatic
    fun Buffer.read_utf8_line(new_line_size : Long) : String {
        // new_line_size is the newline's offset. For "ab\r\n" with size 3, the byte at 2 is '\r',
        // so "ab" is read and 2 more bytes are skipped, which consumes all four. A size of 0 reads
        // an empty string and skips only the newline.
        return if (new_line_size > 0L && this[new_line_size - 1] == '\r'.code.toByte()) {
            val result = this.readString(new_line_size - 1L, Charsets.UTF_8)
            this.skip(2L)

            result
        } else {
            val result = this.readString(new_line_size, Charsets.UTF_8)
            this.skip(1L)

            result
        }
    }

    /**
     * Walks the options' trie over the buffered bytes and returns the index of the matched option,
     * -1 if none matches, or -2 when [select_truncated] is set and the buffer ran out mid-match.
     */
    @JvmStatic
    fun Buffer.select(options: Options, select_truncated: Boolean): Int {
        // An empty buffer has no head; it reports truncation if the caller asked for that,
        // otherwise no match.
        val head = this.head ?: return if (select_truncated) -2 else -1

        var current_segment: Segment? = head
        var segment_bytes = head.data
        var segment_position = head.pos
        var segment_limit = head.limit
        val trie = options.trie
        var trie_index_start = 0
        var prefix_index = -1

        navigate_trie@ while (true) {
            // Each node begins with two ints: a negative scan length or a positive choice count,
            // then the index of an option ending here, or -1.
            val trie_index_range = trie[trie_index_start++]
            val possible_prefix_index = trie[trie_index_start++]
            if (possible_prefix_index != -1) {
                prefix_index = possible_prefix_index
            }

            val next_step: Int
            // The previous node consumed the buffer's last byte while the trie still expects more
            // input, so the buffer counts as exhausted.
            if (current_segment == null) {
                break@navigate_trie
            } else if (trie_index_range < 0) {
                // Scan: compare a run of buffered bytes against the trie.
                val trie_index_end: Int = trie_index_start + -trie_index_range
                // The run covers -trie_index_range bytes; a range of -3 compares three bytes, then
                // reads the next step stored right after them. Bytes are masked with 0xff to
                // compare as 0..255.
                while (true) {
                    val byte = segment_bytes[segment_position++].toInt() and 0xff
                    if (byte != trie[trie_index_start++]) {
                        return prefix_index
                    }
                    val is_last_trie = trie_index_start == trie_index_end

                    // Segments form a circular list, so stepping past the last one lands on head
                    // again, which means the buffer has run out.
                    if (segment_position == segment_limit) {
                        current_segment = current_segment!!.next!!
                        segment_position = current_segment.pos
                        segment_limit = current_segment.limit
                        segment_bytes = current_segment.data
                        if (current_segment === head) {
                            // Running out partway through the run counts as truncation; running
                            // out exactly at its end still lets the next step be taken.
                            if (!is_last_trie) {
                                break@navigate_trie
                            }
                            current_segment = null
                        }
                    }

                    if (is_last_trie) {
                        next_step = trie[trie_index_start]
                        break
                    }
                }
            } else {
                // Select: look up the next buffered byte among the trie's choices.
                val segment_byte = segment_bytes[segment_position++].toInt() and 0xff
                // Choices are trie_index_range byte values followed by as many next steps, so a
                // match at offset i reads its step i + trie_index_range ints further on.
                val trie_index_end: Int = trie_index_start + trie_index_range
                while (true) {
                    // No choice matches this byte, so the answer is the last complete option seen,
                    // or -1.
                    if (trie_index_start == trie_index_end) {
                        return prefix_index
                    }
                    if (segment_byte == trie[trie_index_start]) {
                        next_step = trie[trie_index_start + trie_index_range]
                        break
                    }
                    trie_index_start++
                }

                if (segment_position == segment_limit) {
                    current_segment = current_segment!!.next!!
                    segment_position = current_segment.pos
                    segment_limit = current_segment.limit
                    segment_bytes = current_segment.data
                    if (current_segment === head) {
                        current_segment = null
                    }
                }
            }

            // A non-negative step is a finished option index; a negative one is the negated
            // position of the next node, so -12 continues at trie index 12.
            if (next_step >= 0) {
                return next_step
            }
            trie_index_start = -next_step
        }

        // The buffer was exhausted before the trie was.
        if (select_truncated) {
            // This tells the caller that more bytes might still complete a match.
            return -2
        }
        // Without truncation reporting, running out is treated like a mismatch.
        return prefix_index
    }
}
