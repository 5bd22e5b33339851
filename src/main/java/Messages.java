/**
 * Base class of the language tables Align0409, Align0410 and Align0419; each fills a StringTable
 * through its static init.
 */
class Messages
{
}
