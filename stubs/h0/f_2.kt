// Stand-in for the data store library's store of one .pb file, which is not served here.
// It only holds the File its bytes are kept in; no member of the store is called.
package h0

import java.io.File

class f_2(val file: File)
